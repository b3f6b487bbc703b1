/*
 * Hides the first support button in the profile section with GONE.
 */
package com.belvetec.ang.ui

import android.view.View

class SupportButton1Hider(private val activity: HiddifyMainActivity) {
    fun run() {
        activity.binding.profileSection.supportButton1.visibility = View.GONE
    }
}
