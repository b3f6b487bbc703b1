/*
 * Sets the second support button's label from sup_b_cap, trimmed, and then makes the button
 * visible.
 */
package com.belvetec.ang.ui

import android.view.View
import com.belvetec.ang.data.model.InfoResult
import com.belvetec.ang.data.model.Resource

class SupportButton2TextSetter(private val activity: HiddifyMainActivity, private val resource: Resource<InfoResult>) {
    fun run() {
        // Throws ClassCastException if the resource is not Resource.Success, so callers must check
        // the state first.
        val unwrapped = (resource as Resource.Success).data
        activity.binding.profileSection.supportButton2.text = unwrapped.sup_b_cap.trim()
        activity.binding.profileSection.supportButton2.visibility = View.VISIBLE
    }
}
