/*
 * Holds one TCP port check: whether it succeeded, a Long time value and the address.
 */
package com.belvetec.ang.data.model

data class TcpPortCheckResult(
    val result: Boolean,
    val time: Long,
    val ipAddress: String
)
