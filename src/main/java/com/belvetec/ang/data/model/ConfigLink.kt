/*
 * Pairs a link with a country, and both parameters have defaults.
 */
package com.belvetec.ang.data.model

/**
 * Because both parameters have defaults, either one or both may be omitted when constructing.
 */
data class ConfigLink(val link: String = "", val country: String = "")
