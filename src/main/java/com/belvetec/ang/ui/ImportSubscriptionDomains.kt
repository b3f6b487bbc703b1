/*
 * After a successful domains response, imports configuration again from every subscription held by
 * the view model, then records the pushed subscription version as current.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.data.model.CommonPayload
import com.belvetec.ang.data.model.Resource

internal suspend fun HiddifyMainActivity.importSubscriptionDomains() {
    when (val t = homeRepository.getDomains(CommonPayload(""))) {
        is Resource.Error -> return
        Resource.Loading -> return
        is Resource.Success -> {
            val subscriptions = vnetPlusMainViewModel.subscriptions
            subscriptions.forEach { subscription ->
                importConfigViaSub(subscription.first)
            }
            // The version is copied only after the loop and only if a pushed value exists; an
            // empty subscription list still advances it.
            dataStoreRepository.getInt("subscription_version_pushed")?.let { version ->
                dataStoreRepository.putInt(
                    "subscription_version",
                    version
                )
            }
        }
    }
}
