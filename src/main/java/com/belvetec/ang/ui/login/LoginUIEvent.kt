/*
 * Events a login form emits: field edits carrying the new text, and a parameterless submit.
 */
package com.belvetec.ang.ui.login

sealed class LoginUIEvent {
    data class PasswordChanged(
        val password: String,
    ) : LoginUIEvent()

    data class UsernameChanged(
        val username: String,
    ) : LoginUIEvent()

    object Submit : LoginUIEvent()
}
