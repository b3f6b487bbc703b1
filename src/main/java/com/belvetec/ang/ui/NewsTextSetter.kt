/*
 * Shows the trimmed news from a successful info result and makes the news layout visible.
 */
package com.belvetec.ang.ui

import android.view.View
import com.belvetec.ang.data.model.InfoResult
import com.belvetec.ang.data.model.Resource

class NewsTextSetter(private val activity: HiddifyMainActivity, private val resource: Resource<InfoResult>) {
    fun run() {
        // Throws ClassCastException if the resource is not Resource.Success, so callers must check
        // the state first.
        val unwrapped = (resource as Resource.Success).data
        activity.binding.newsText.text = unwrapped.news.trim()
        activity.binding.newsLayout.visibility = View.VISIBLE
    }
}
