/*
 * For each subscription, disables the update button, shows a retry notice, then imports configs
 * from that entry's first value.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.R

fun HiddifyMainActivity.tryToGetSubsConfigs() {
    vnetPlusMainViewModel.subscriptions.forEach {
        binding.updateButton.isEnabled = false
        val message = getString(R.string.retry_for_get_configs)
        showMessage(message, 0, (1000 * 60).toLong())

        importConfigViaSub(it.first)
    }
}
