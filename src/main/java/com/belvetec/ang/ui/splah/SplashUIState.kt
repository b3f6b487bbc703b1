/*
 * Splash screen state holding one destination route, empty until SplashViewModel sets it.
 */
package com.belvetec.ang.ui.splah

data class SplashUIState(
    val destination: String = "",
)
