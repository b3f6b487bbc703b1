package com.belvetec.ang.util

import com.belvetec.ang.ui.SettingsStorageProvider

/**
 * Connection settings that the panel's API info sets; the connection's config reads them from the SETTING store.
 */
object VnetUtils {
    private val settings get() = SettingsStorageProvider()

    fun updateFragment(enabled: Boolean, packets: String, length: String, interval: String) {
        settings.encode("fragment_enabled", enabled)
        settings.encode("fragment_packets", packets)
        settings.encode("fragment_length", length)
        settings.encode("fragment_interval", interval)
    }

    fun updateSniffing(enabled: Boolean) {
        settings.encode("sniffing_enabled", enabled)
    }

    fun updateInsecureField(enabled: Boolean) {
        settings.encode("allow_insecure", enabled)
    }
}
