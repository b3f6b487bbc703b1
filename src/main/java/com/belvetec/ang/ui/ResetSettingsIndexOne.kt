/*
 * Makes a segmented button start with index 1, its second segment, checked.
 */
package com.belvetec.ang.ui

import com.creageek.segmentedbutton.SegmentedButton

internal object ResetSettingsIndexOne : Function1<SegmentedButton, Unit> {
    override fun invoke(segmentedButton: SegmentedButton) {
        segmentedButton.setInitialCheckedIndex(1)
    }
}
