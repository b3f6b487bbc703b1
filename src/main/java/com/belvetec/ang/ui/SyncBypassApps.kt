/*
 * Replaces the bypass app list with the server's comma-separated value and then records the pushed
 * version as applied.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.data.model.CommonPayload
import com.belvetec.ang.data.model.Resource

internal suspend fun HiddifyMainActivity.syncBypassApps() {
    when (val t = homeRepository.getByPassAppList(CommonPayload(""))) {
        is Resource.Error -> return
        Resource.Loading -> return
        is Resource.Success -> {
            // Entries are not trimmed, so "a, b" becomes "a" and " b".
            val list = t.data.value.split(",")
            setBypassApps(list)
            dataStoreRepository.getInt("bypass_app_version_pushed")?.let { version ->
                dataStoreRepository.putInt(
                    "bypass_app_version",
                    version
                )
            }

        }
    }
}
