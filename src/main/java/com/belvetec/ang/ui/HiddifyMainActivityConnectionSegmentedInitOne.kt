/*
 * Preselects the segment at index 1 on the segmented button.
 */
package com.belvetec.ang.ui

import com.creageek.segmentedbutton.SegmentedButton

fun SegmentedButton.setSegmentOne() {
	this.setInitialCheckedIndex(1)
}
