/*
 * Labels the charge-account button with the caption stored under user_button_caption, then makes
 * its whole section visible.
 */
package com.belvetec.ang.ui

import android.view.View

suspend fun HiddifyMainActivity.showStoredChargeAccountButton() {
                            binding.profileSection.chargeAccountButton.text = dataStoreRepository.getString("user_button_caption")
                            binding.profileSection.chargeAccountButtonSection.visibility = View.VISIBLE
                        }
