/*
 * Opens the MMKV store with ID "SETTING" and mode value 2 on every call.
 */
package com.belvetec.ang.ui

import com.tencent.mmkv.MMKV

internal object SettingsStorageProvider : Function0<MMKV> {
    override fun invoke(): MMKV = MMKV.mmkvWithID("SETTING", 2)
}
