/*
 * Hides the second support button in the profile section with GONE.
 */
package com.belvetec.ang.ui

import android.view.View

class SupportButton2Hider(private val activity: HiddifyMainActivity) {
    fun run() {
        activity.binding.profileSection.supportButton2.visibility = View.GONE
    }
}
