/*
 * Carries nullable country, ip and code strings as one value.
 */
package com.belvetec.ang.data.model

data class IPResult(
    val country: String?,
    val ip: String?,
    val code: String?
)
