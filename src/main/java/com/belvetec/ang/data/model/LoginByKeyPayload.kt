/*
 * Pairs a key with os, android_id and ver, each defaulted when omitted.
 */
package com.belvetec.ang.data.model

data class LoginByKeyPayload(
    val key: String?,
    val os: String? = "",
    val android_id: String? = "",
    val ver: String? = "1.60.2",
)
