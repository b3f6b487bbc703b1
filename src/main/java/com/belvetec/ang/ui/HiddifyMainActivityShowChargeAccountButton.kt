/*
 * Shows the charge-account section and labels its button with the trimmed caption from the result.
 */
package com.belvetec.ang.ui

import android.view.View
import com.belvetec.ang.data.model.ApiInfoResult
import com.belvetec.ang.data.model.Resource

fun HiddifyMainActivity.showChargeAccountButton(r: Resource<ApiInfoResult>) {
	binding.profileSection.chargeAccountButtonSection.visibility = View.VISIBLE
	// Callers must pass a Success, because any other Resource makes this cast throw.
	val button = (r as Resource.Success).data.user_button_caption
	binding.profileSection.chargeAccountButton.text = button.trim()
}
