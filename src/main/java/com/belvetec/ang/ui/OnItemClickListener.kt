/*
 * Single-method interface, so callers can pass a lambda taking the clicked item's id.
 */
package com.belvetec.ang.ui

fun interface OnItemClickListener {
    fun onItemClick(id: String)
}
