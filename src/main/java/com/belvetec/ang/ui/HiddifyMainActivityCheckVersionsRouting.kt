/*
 * Fetches the bypass domain list and, on success, stores it one domain per line in the
 * direct-routing preference. It then copies the pushed version number into the stored version.
 * Error and Loading results change nothing, so the stored version advances only after a successful
 * save.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.data.model.CommonPayload
import com.belvetec.ang.data.model.Resource

suspend fun HiddifyMainActivity.checkBypassDomainVersion() {
	when (val bypassDomain = homeRepository.getByPassDomainList(CommonPayload(""))) {
		is Resource.Error -> {
		}
		is Resource.Loading -> {
		}
		is Resource.Success -> {
			// Adds a newline after each comma, so "a.com,b.com" becomes "a.com,\nb.com".
			val bypassDomainList = bypassDomain.data.value.replace(",", ",\n")
			defaultSharedPreferences.edit()
				.putString("pref_v2ray_routing_direct", bypassDomainList)
				.apply()
			val bypassDomainVersion = dataStoreRepository.getInt("bypass_domain_version_pushed")
			if (bypassDomainVersion != null) {
				dataStoreRepository.putInt("bypass_domain_version", bypassDomainVersion)
			}
		}
	}
}
