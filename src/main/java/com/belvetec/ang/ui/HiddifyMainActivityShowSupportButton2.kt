/*
 * Sets the second support button's text from the stored support_b_caption value, then makes the
 * button visible.
 */
package com.belvetec.ang.ui

import android.view.View

suspend fun HiddifyMainActivity.showSupportButton2() {
                            binding.profileSection.supportButton2.text = dataStoreRepository.getString("support_b_caption")
                            binding.profileSection.supportButton2.visibility = View.VISIBLE
                        }
