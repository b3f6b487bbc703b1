/*
 * Shows the network status view and sets the internet flag.
 */
package com.belvetec.ang.ui

import android.view.View

fun HiddifyMainActivity.showNetStatus() {
	binding.netStat.visibility = View.VISIBLE
	internet = true
}
