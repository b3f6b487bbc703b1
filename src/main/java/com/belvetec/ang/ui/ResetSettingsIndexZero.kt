/*
 * Makes a segmented button start with index 0, its first segment, checked.
 */
package com.belvetec.ang.ui

import com.creageek.segmentedbutton.SegmentedButton

internal object ResetSettingsIndexZero : Function1<SegmentedButton, Unit> {
    override fun invoke(segmentedButton: SegmentedButton) {
        segmentedButton.setInitialCheckedIndex(0)
    }
}
