/*
 * Bundles three nullable strings, isp, state and userId, into one record.
 */
package com.belvetec.ang.data.model

data class ConnectionInfoPayload(val isp: String?, val state: String?, val userId: String?)
