/*
 * Reads the stored "news_text" string into the news text view and then shows the news layout.
 */
package com.belvetec.ang.ui

import android.view.View

class NewsTextLoader(private val activity: HiddifyMainActivity) {
    suspend fun run() {
        val textView = activity.binding.newsText
        // The stored value is shown as it is, without trimming.
        val newsMessage = activity.dataStoreRepository.getString("news_text")
        textView.text = newsMessage // Use the loaded text
        activity.binding.newsLayout.visibility = View.VISIBLE // Show the layout
    }
}
