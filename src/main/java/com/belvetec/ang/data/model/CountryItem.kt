/*
 * Holds an integer image value with name and id strings that default to empty.
 */
package com.belvetec.ang.data.model

data class CountryItem(
    val flagImage: Int,
    val name:String = "",
    val id: String = ""
)
