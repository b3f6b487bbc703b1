/*
 * Completes a subscription batch import by re-enabling the update button, importing configText
 * under the pair's first value, and running real-ping tests.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.dto.SubscriptionItem

internal class ImportConfigViaSubBatchCoroutine(
    private val activity: HiddifyMainActivity,
    private val configText: String,
    private val pair: Pair<String, SubscriptionItem>
) {
    fun execute() {
        activity.binding.updateButton.setEnabled(true)
        activity.importBatchConfig(configText, pair.first, false)
        activity.vnetPlusMainViewModel.testAllRealPing()
    }
}
