/*
 * Displays the localized no-connection string through showMessage, passing 1 and 10000L unchanged.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.R

suspend fun HiddifyMainActivity.showNoConnection() {
                            showMessage(getString(R.string.no_connection), 1, 10000L)
                        }
