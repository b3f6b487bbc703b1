/*
 * Holds non-null id, remark and isActive strings plus a link list.
 */
package com.belvetec.ang.data.model

data class Inbound(
    val id: String,
    val remarkPort: String,
    val remark: String,
    val isActive: String,
    val link: List<String>
)
