/*
 * Sets the first support button's label from sup_a_cap, trimmed, and then makes the button
 * visible.
 */
package com.belvetec.ang.ui

import android.view.View
import com.belvetec.ang.data.model.InfoResult
import com.belvetec.ang.data.model.Resource

class SupportButton1TextSetter(private val activity: HiddifyMainActivity, private val resource: Resource<InfoResult>) {
    fun run() {
        // Throws ClassCastException if the resource is not Resource.Success, so callers must check
        // the state first.
        val unwrapped = (resource as Resource.Success).data
        activity.binding.profileSection.supportButton1.text = unwrapped.sup_a_cap.trim()
        activity.binding.profileSection.supportButton1.visibility = View.VISIBLE
    }
}
