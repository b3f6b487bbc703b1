/*
 * Hides the charge-account section, the same as hideChargeAccountSection.
 */
package com.belvetec.ang.ui

import android.view.View

fun HiddifyMainActivity.hideChargeAccountSectionAgain() {
	binding.profileSection.chargeAccountButtonSection.visibility = View.GONE
}
