package com.belvetec.ang.data.model

/**
 * Every field is nullable, so a payload may be sent with any value absent.
 */
data class DomainReportPayload(
    val api_token : String?,
    val userId : String?,
    val domain : String?,
    val report : String?
)
