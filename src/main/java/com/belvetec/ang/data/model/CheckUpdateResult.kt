/*
 * Carries four optional integer version values, each of which may be null.
 */
package com.belvetec.ang.data.model

data class CheckUpdateResult(
    val app_version: Int?,
    val sub_version: Int?,
    val bypass_app_version: Int?,
    val bypass_domain_version: Int?
)
