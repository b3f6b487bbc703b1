/*
 * Colors the system status and navigation bars with the app background that matches the current
 * light or dark Material theme.
 */
package com.belvetec.ang.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belvetec.ang.ui.theme.darkBg
import com.belvetec.ang.ui.theme.lightBg

@Composable
fun StatusBarColor() {
    val systemUiController = rememberSystemUiController()

    val color = if (MaterialTheme.colors.isLight) lightBg else darkBg

    // SideEffect applies the color after each successful composition, so the bars follow theme
    // changes.
    SideEffect {
        systemUiController.setStatusBarColor(color)
        systemUiController.setNavigationBarColor(color)
    }
}
