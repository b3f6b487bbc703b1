/*
 * Bundles four nullable strings: token, user id, domain and info.
 */
package com.belvetec.ang.data.model

data class DomainReportPayload(
    val token : String?,
    val userid : String?,
    val domain : String?,
    val info : String?
)
