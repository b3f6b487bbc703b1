/*
 * Pairs a required boolean result with an optional message string.
 */
package com.belvetec.ang.data.model

data class CommonResult(val result: Boolean, val message: String?)
