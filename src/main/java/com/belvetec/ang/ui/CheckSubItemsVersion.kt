/*
 * Fetches the subscription link for the stored user id and OS info, saves the returned link and
 * key, rebuilds the subscriptions, then marks the pushed list version as cached. Any non-success
 * result returns before anything is written, so the cached version stays behind and a later check
 * can try again.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.data.model.SublinkPayload

internal suspend fun HiddifyMainActivity.checkSubItemsVersion() {
    val userid = dataStoreRepository.getString("userid")
    val osInfo = dataStoreRepository.getString("os_info")

    when (val t = homeRepository.getSubLink(SublinkPayload(userid, osInfo))) {
        is Resource.Error -> return
        Resource.Loading -> return
        is Resource.Success -> {
            dataStoreRepository.putString("sublink", t.data.sub_link)
            dataStoreRepository.putString("sub_key", t.data.sub_key)
            recreateSubs(false, true)
            // Remember the pushed version so the list is not fetched again
            dataStoreRepository.getInt("sub_list_version_pushed")?.let { version ->
                dataStoreRepository.putInt(
                    "sub_list_version_cached",
                    version
                )
            }
        }
    }
}
