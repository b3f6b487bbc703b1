/*
 * Hides the charge-account section in the profile panel.
 */
package com.belvetec.ang.ui

import android.view.View

fun HiddifyMainActivity.hideChargeAccountSection() {
	binding.profileSection.chargeAccountButtonSection.visibility = View.GONE
}
