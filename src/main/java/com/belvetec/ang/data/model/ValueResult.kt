/*
 * Response body that carries a single string value for the list and link endpoints.
 */
package com.belvetec.ang.data.model

data class ValueResult(
    val value: String
)
