/*
 * Wraps a single integer v with no default, so every caller must pass it.
 */
package com.belvetec.ang.data.model

data class VerResult(
    val v: Int,
)
