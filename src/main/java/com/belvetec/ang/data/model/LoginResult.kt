/*
 * Holds a login outcome that also carries sub_key and domains, which LoginByKeyResult lacks.
 */
package com.belvetec.ang.data.model

data class LoginResult(
    val result: Boolean,
    val user_id: String,
    val sub_link: String,
    val sub_key: String,
    val domains: String,
    val message: String
)
