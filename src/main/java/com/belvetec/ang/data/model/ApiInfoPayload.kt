/*
 * Holds a nullable user identifier and an integer v in one immutable record.
 */
package com.belvetec.ang.data.model

data class ApiInfoPayload(val user_id: String?, val v: Int)
