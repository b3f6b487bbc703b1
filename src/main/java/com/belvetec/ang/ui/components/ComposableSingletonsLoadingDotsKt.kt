package com.belvetec.ang.ui.components

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda per loading indicator style, so callers reuse the same instances instead
 * of allocating new ones.
 */
object ComposableSingletonsLoadingDotsKt {
    val lambda1: @Composable () -> Unit = { LoadingIndicator() }

    val lambda2: @Composable () -> Unit = { LoadingIndicator(LoadingIndicatorTypes.Flashing) }

    val lambda3: @Composable () -> Unit = { LoadingIndicator(LoadingIndicatorTypes.Bouncing) }
}
