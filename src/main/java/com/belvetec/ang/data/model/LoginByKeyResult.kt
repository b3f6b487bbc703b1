/*
 * Holds the outcome of a key login: a success flag, the user's name and id, sub_link and a
 * message.
 */
package com.belvetec.ang.data.model

data class LoginByKeyResult(
    val result: Boolean,
    val user_name: String,
    val user_id: String,
    val sub_link: String,
    val message: String
)
