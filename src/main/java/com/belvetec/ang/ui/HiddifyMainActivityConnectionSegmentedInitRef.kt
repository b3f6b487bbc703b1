/*
 * Preselects a segment from a one-based number held in a reference.
 */
package com.belvetec.ang.ui

import com.creageek.segmentedbutton.SegmentedButton
import kotlin.jvm.internal.Ref

fun SegmentedButton.setSegmentFromMessage(m: Ref.ObjectRef<Int?>) {
	if (m.element != null) {
		// A value of 2 selects index 1.
		this.setInitialCheckedIndex(m.element!!.minus(1))
	}
}
