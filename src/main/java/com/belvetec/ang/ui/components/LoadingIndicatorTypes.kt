package com.belvetec.ang.ui.components

/**
 * Styles accepted by LoadingIndicator; Pulsing is what the argument-free call in pulsingIndicator produces.
 */
internal enum class LoadingIndicatorTypes {
    Pulsing,
    Flashing,
    Bouncing
}
