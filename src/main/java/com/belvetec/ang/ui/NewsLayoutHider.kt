/*
 * Hides the news layout by setting its visibility to GONE.
 */
package com.belvetec.ang.ui

import android.view.View

class NewsLayoutHider(private val activity: HiddifyMainActivity) {
    fun run() {
        activity.binding.newsLayout.visibility = View.GONE
    }
}
