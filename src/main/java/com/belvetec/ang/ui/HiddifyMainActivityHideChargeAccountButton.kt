/*
 * Hides the charge-account button section with GONE, so it no longer takes layout space.
 */
package com.belvetec.ang.ui

import android.view.View

suspend fun HiddifyMainActivity.hideChargeAccountButton() {
                        binding.profileSection.chargeAccountButtonSection.visibility = View.GONE
                    }
