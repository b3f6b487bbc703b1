package com.belvetec.ang.ui.components

/**
 * Styles accepted by LoadingIndicator; Pulsing is what the argument-free call in lambda1 produces.
 */
internal enum class LoadingIndicatorTypes {
    Pulsing,
    Flashing,
    Bouncing
}
