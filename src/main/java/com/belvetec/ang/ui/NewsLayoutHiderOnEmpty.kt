/*
 * Hides the news layout with GONE, the same effect as NewsLayoutHider.
 */
package com.belvetec.ang.ui

import android.view.View

class NewsLayoutHiderOnEmpty(private val activity: HiddifyMainActivity) {
    fun run() {
        activity.binding.newsLayout.visibility = View.GONE
    }
}
