/*
 * Wraps a single nullable user identifier in an immutable data record.
 */
package com.belvetec.ang.data.model

data class CommonPayload(val user_id: String?)
