/*
 * Draws a full-width button on the theme's vnetRed color, with margins from the theme spacing and
 * a small rounded shape. It shows white label text when enabled and the looping three-dot
 * animation when disabled, so the enable flag also marks a busy state.
 */
package com.belvetec.ang.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvetec.ang.ui.theme.roundedShape
import com.belvetec.ang.ui.theme.spacing
import com.belvetec.ang.ui.theme.vnetRed

@Composable
fun VnetButton(
    text: String,
    enable: Boolean,
    onClick: () -> Unit
) {
    val buttonColors = ButtonDefaults.buttonColors(MaterialTheme.colors.vnetRed)
    // Padding comes after the height, so the 65dp includes the bottom gap and the visible button
    // is shorter by spacing.medium.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .height(65.dp)
        .padding(
            start = MaterialTheme.spacing.semiLarge,
            end = MaterialTheme.spacing.semiLarge,
            bottom = MaterialTheme.spacing.medium
        )

    // Button ignores clicks while enabled is false, so onClick cannot fire during loading.
    Button(
        onClick = { onClick() },
        modifier = buttonModifier,
        enabled = enable,
        shape = MaterialTheme.roundedShape.small,
        colors = buttonColors
    ) {
        // While disabled the button shows a loading animation instead of its label
        if (!enable) {
            // The light variant is always used here, whatever the current theme.
            Loading3Dots(isDark = false)
        } else {
            Text(
                text = text,
                color = Color.White,
                style = MaterialTheme.typography.h5
            )
        }
    }
}
