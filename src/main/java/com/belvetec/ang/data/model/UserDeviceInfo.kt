/*
 * Groups user_id, os, hard_id and ip, and every one of them may be null.
 */
package com.belvetec.ang.data.model

data class UserDeviceInfo(
    val user_id: String?,
    val os: String?,
    val hard_id: String?,
    val ip: String?
)
