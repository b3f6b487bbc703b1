/*
 * Shorthand for installing a click listener that receives the clicked view.
 */
package com.belvetec.ang.extension

import android.view.View

fun View.click(action: (View) -> Unit) = setOnClickListener(action)
