/*
 * Supplies the app's Material theme and two helpers read through MaterialTheme. VnetTheme picks
 * dark or light colors from the system setting. The spacing extension reads a spacing scale from a
 * static composition local, and roundedShape builds a set of rounded corner shapes.
 */
package com.belvetec.ang.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default scale runs 4, 8, 16, 24, 32 and 64 dp; the login items use large (32 dp) for their
 * top and bottom spacers.
 */
data class Spacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val semiLarge: Dp = 24.dp,
    val large: Dp = 32.dp,
    val extraLarge: Dp = 64.dp
)

/**
 * A static local recomposes the whole subtree when its provided value changes, which suits a scale
 * that is rarely replaced.
 */
private val LocalSpacing = staticCompositionLocalOf { Spacing() }

val MaterialTheme.spacing: Spacing
    @Composable @ReadOnlyComposable get() = LocalSpacing.current

val MaterialTheme.roundedShape: Shapes
    /**
     * Each read builds a new Shapes, with corners of 12, 16 and 24 dp for small, medium and large.
     */
    @Composable @ReadOnlyComposable get() = Shapes(small = RoundedCornerShape(12.dp), medium = RoundedCornerShape(16.dp), large = RoundedCornerShape(24.dp))

@Composable
fun VnetTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The two palettes share primaryVariant and secondary; only primary and background change with
    // darkTheme.
    MaterialTheme(
        colors = if (darkTheme) darkColors(primary = Purple200, primaryVariant = Purple700, secondary = Teal200, background = darkBg)
        else lightColors(primary = Purple500, primaryVariant = Purple700, secondary = Teal200, background = lightBg),
        content = content
    )
}
