package com.belvetec.ang.ui

import android.widget.RadioButton
import com.creageek.segmentedbutton.SegmentedButton

internal class UpdateModeRecheckedListener(
    private val activity: HiddifyMainActivity,
    private val domainCaptions: List<String>,
) : Function2<SegmentedButton, RadioButton, Unit> {
    override fun invoke(
        segmentedButton: SegmentedButton,
        segment: RadioButton,
    ) {
        // The position comes from an equals match of the segment text against domainCaptions. Text
        // with no match gives -1.
        activity.changeSubDomains(domainCaptions.indexOf(segment.text))
    }
}
