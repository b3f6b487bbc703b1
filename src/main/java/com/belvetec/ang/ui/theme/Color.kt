/*
 * Defines the app's fixed colors and Compose Colors extension properties that pick a value for
 * light or dark mode from the palette's isLight flag. Most extensions choose between a top-level
 * Light and Dark constant or between two literals. DarkCyan, LightCyan, VnetDarkRed and vnetRed
 * ignore isLight and return one fixed color. Each extension has a @Composable getter, so it can
 * only be read from composable code.
 */
package com.belvetec.ang.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Purple200 holds the same value as vnetRed.
 */
val Purple200 = Color(0xFFED1B34)
val Purple500 = Color(0xFFCE3C4D)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val lightBg = Color(0xFFFFFFFF)
val darkBg = Color(0xFF1F1F1F)

/**
 * The prefix names the theme, not the shade: textColor returns DarkText in dark mode and LightText
 * in light mode.
 */
val DarkText = Color(0xFFE3E3E3)
val LightText = Color(0xFF1F1F1F)

val DarkCursor = Color(0xFF0F547D)
val LightCursor = Color(0xFFB8DBF0)

val DarkTextBoxBg = Color(0xFF2D2F31)
val LightTextBoxBg = Color(0xFFF3F6FC)

val DarkButtonBg = Color(0xFFAFCBFA)
val LightButtonBg = Color(0xFF1E64D4)

val DarkButtonText = Color(0xFF062E6F)
val LightButtonText = Color(0xFFFFFFFF)





val Colors.splashBg: Color
    @Composable get() = if (isLight) lightBg else darkBg


val Colors.selectedBottomBar: Color
    @Composable get() = Color(if (isLight) 0xFF43474C else 0xFFCFD4DA)


val Colors.unSelectedBottomBar: Color
    @Composable get() = Color(if (isLight) 0xFFA4A1A1 else 0xFF575A5E)

val Colors.textBoxBg: Color
    @Composable get() = if (isLight) LightTextBoxBg else DarkTextBoxBg


val Colors.textColor: Color
    @Composable get() = if (isLight) LightText else DarkText

val Colors.searchBarBg: Color
    @Composable get() = Color(if (isLight) 0xFFF1F0EE else 0xFF303235)

/**
 * Despite their names, DarkCyan and LightCyan do not depend on isLight.
 */
val Colors.DarkCyan: Color
    @Composable get() = Color(0xFF0FABC6)


val Colors.LightCyan: Color
    @Composable get() = Color(0xFF17BFD3)

val Colors.cursorColor : Color
    @Composable get() = if (isLight)LightCursor else DarkCursor

val Colors.VnetLightRed: Color
    @Composable get() = Color(if (isLight) 0xFFEF4056 else 0xFF8D2633)

val Colors.VnetLightRedText : Color
    @Composable get() = if (isLight)Color(0xFFEF4056) else Color(0xFFFFFFFF)

val Colors.VnetDarkRed: Color
    @Composable get() = Color(0xFFE6123D)

val Colors.vnetRed: Color
    @Composable get() = Color(0xFFED1B34)
