package com.belvetec.ang.ui

import android.widget.RadioButton
import com.creageek.segmentedbutton.SegmentedButton

/**
 * Registered so the unchecked callback is always set; deliberately does nothing.
 */
internal object UpdateModeUncheckedListener : Function2<SegmentedButton, RadioButton, Unit> {
    override fun invoke(
        segmentedButton: SegmentedButton,
        segment: RadioButton,
    ) { // Nothing to do when a segment gets unchecked
    }
}
