/*
 * Wraps a Material Button with the theme's small rounded shape. While isLoading the button is
 * disabled, so onClick cannot fire again, and its content becomes a LoadingIndicator of
 * loadingType instead of the text.
 */
package com.belvetec.ang.ui.components

import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belvetec.ang.ui.theme.roundedShape

/**
 * A button that shows a loading indicator of the given type instead of its text while isLoading.
 */
@Composable
internal fun MyButton(
    text: String,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isLoading: Boolean = false,
    loadingType: LoadingIndicatorTypes = LoadingIndicatorTypes.Pulsing
) {
    // Disabling while loading blocks repeat clicks; the disabled look comes from the colors passed
    // in.
    Button(onClick = onClick, modifier = modifier, enabled = !isLoading, colors = colors, shape = MaterialTheme.roundedShape.small) {
        // The text is always white in h6 style, whatever content color the colors argument sets.
        if (isLoading) LoadingIndicator(loadingType) else Text(text = text, color = Color.White, style = MaterialTheme.typography.h6)
    }
}
