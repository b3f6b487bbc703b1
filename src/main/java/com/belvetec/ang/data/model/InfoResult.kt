/*
 * Holds a result flag that defaults to false and nine strings that default to empty.
 */
package com.belvetec.ang.data.model

data class InfoResult(
    val result: Boolean = false,
    val user_id: String = "",
    val fCredit: String = "",
    val remain_days: String = "",
    val sup_a_cap: String = "",
    val sup_a_lnk: String = "",
    val sup_b_cap: String = "",
    val sup_b_lnk: String = "",
    val emerg_ext: String = "",
    val news: String = "",
    val v:Int,
)
