/*
 * Opens the MMKV store with ID "SUB" and mode value 2 on every call.
 */
package com.belvetec.ang.ui

import com.tencent.mmkv.MMKV

internal object SubStorageProvider : Function0<MMKV> {
    override fun invoke(): MMKV = MMKV.mmkvWithID("SUB", 2)
}
