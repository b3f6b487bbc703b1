/*
 * Pairs sub_link with sub_key; both are non-null, so neither can be left out.
 */
package com.belvetec.ang.data.model

data class SubLinkResult(
    val sub_link: String,
    val sub_key: String
)
