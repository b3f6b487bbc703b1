/*
 * Fetches settings info and, on success, splits its comma-separated message into ISP, fragment and
 * connection strings. It marks the pushed settings version as cached. Error and Loading results
 * change nothing.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.data.model.Resource

suspend fun HiddifyMainActivity.checkSettingsInfoVersion() {
	when (val settingsInfo = homeRepository.getSettingsInfo()) {
		is Resource.Error -> {
		}
		is Resource.Loading -> {
		}
		is Resource.Success -> {
			val rawInfoList = settingsInfo.data.message?.split(",")
			// Only exactly three parts are stored: "a,b,c" saves each one, while "a,b" or a null
			// message saves none.
			if (rawInfoList?.size == 3) {
				val ispInfo = rawInfoList[0]
				val fragInfo = rawInfoList[1]
				val conInfo = rawInfoList[2]
				dataStoreRepository.putString("isp_info", ispInfo)
				dataStoreRepository.putString("fragment_info", fragInfo)
				dataStoreRepository.putString("connection_info", conInfo)
			}
			// This runs even when the three parts were not stored.
			val settingsInfoVersion = dataStoreRepository.getInt("settings_info_version_pushed")
			if (settingsInfoVersion != null) {
				dataStoreRepository.putInt("settings_info_version_cached", settingsInfoVersion)
			}
		}
	}
}
