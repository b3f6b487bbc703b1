/*
 * Login screen state with empty-string and false defaults; only android_id is a var, so it can
 * change without copy.
 */
package com.belvetec.ang.ui.login

data class LoginUIState(
    val uid: String = "",
    val username: String = "",
    val password: String = "",
    var android_id: String = "",
    val subLink: String = "",
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val loginButtonText: String = ""
)
