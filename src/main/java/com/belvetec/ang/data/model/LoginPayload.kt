/*
 * Login request body; callers that omit os, android_id or ver get the defaults shown below.
 */
package com.belvetec.ang.data.model

data class LoginPayload(
    val username: String?,
    val password: String?,
    val settings_v: Int,
    val os: String? = "",
    val android_id: String? = "",
    val ver: String? = "1.60.2"
)
