/*
 * Sets the first support button's text from the stored support_a_caption value, then makes the
 * button visible.
 */
package com.belvetec.ang.ui

import android.view.View

suspend fun HiddifyMainActivity.showSupportButton1() {
                            binding.profileSection.supportButton1.text = dataStoreRepository.getString("support_a_caption")
                            binding.profileSection.supportButton1.visibility = View.VISIBLE
                        }
