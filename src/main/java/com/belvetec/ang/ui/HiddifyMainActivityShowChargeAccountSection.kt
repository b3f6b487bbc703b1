/*
 * Makes the charge-account section in the profile panel visible.
 */
package com.belvetec.ang.ui

import android.view.View

fun HiddifyMainActivity.showChargeAccountSection() {
	binding.profileSection.chargeAccountButtonSection.visibility = View.VISIBLE
}
