/*
 * Holds three no-argument composable lambdas, each drawing LoadingIndicator: with its default
 * type, as Flashing, or as Bouncing.
 */
package com.belvetec.ang.ui.components

import androidx.compose.runtime.Composable

object LoadingIndicators {
    val pulsingIndicator: @Composable () -> Unit = { LoadingIndicator() }

    val flashingIndicator: @Composable () -> Unit = { LoadingIndicator(LoadingIndicatorTypes.Flashing) }

    val bouncingIndicator: @Composable () -> Unit = { LoadingIndicator(LoadingIndicatorTypes.Bouncing) }
}
