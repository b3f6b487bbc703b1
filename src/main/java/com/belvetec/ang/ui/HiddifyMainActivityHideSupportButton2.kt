/*
 * Hides the second support button with GONE, freeing its layout space.
 */
package com.belvetec.ang.ui

import android.view.View

suspend fun HiddifyMainActivity.hideSupportButton2() {
                        binding.profileSection.supportButton2.visibility = View.GONE
                    }
