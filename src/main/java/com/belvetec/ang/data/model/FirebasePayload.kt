/*
 * Bundles nullable user id, token and os strings into one value.
 */
package com.belvetec.ang.data.model

data class FirebasePayload(
    val userId : String?,
    val token : String?,
    val os: String?
)
