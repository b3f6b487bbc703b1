/*
 * Opens the MMKV store with ID "MAIN" and mode value 2 on every call.
 */
package com.belvetec.ang.ui

import com.tencent.mmkv.MMKV

internal object MainStorageProvider : Function0<MMKV> {
    override fun invoke(): MMKV = MMKV.mmkvWithID("MAIN", 2)
}
