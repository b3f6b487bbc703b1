/*
 * Request body with a nullable user_id; os defaults to an empty string when omitted.
 */
package com.belvetec.ang.data.model

data class SublinkPayload(
    val user_id: String?,
    val os: String? = ""
)
