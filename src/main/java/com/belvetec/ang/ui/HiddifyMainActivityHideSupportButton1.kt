/*
 * Hides the first support button with GONE, freeing its layout space.
 */
package com.belvetec.ang.ui

import android.view.View

suspend fun HiddifyMainActivity.hideSupportButton1() {
                        binding.profileSection.supportButton1.visibility = View.GONE
                    }
