/*
 * Sets up the update-mode segmented button. It picks the starting segment from the shared
 * subDomainId cell, builds the segments from domainCaptions and attaches the check, uncheck and
 * recheck listeners. Check and recheck get the same activity and captions.
 */
package com.belvetec.ang.ui

import com.creageek.segmentedbutton.SegmentedButton
import kotlin.jvm.internal.Ref

internal class UpdateModeSegmentInit(
    private val subDomainId: Ref.ObjectRef<Int>,
    private val domainCaptions: List<String>,
    private val activity: HiddifyMainActivity,
) : Function1<SegmentedButton, Unit> {
    override fun invoke(segmentedButton: SegmentedButton) {
        // The cell is read now, at invoke time, so its current value picks the starting segment.
        segmentedButton.setInitialCheckedIndex(subDomainId.element)

        segmentedButton.initWithItems(DomainCaptionsProvider(domainCaptions))

        segmentedButton.onSegmentChecked(UpdateModeCheckedListener(activity, domainCaptions))

        // Unchecking a segment has no action of its own.
        segmentedButton.onSegmentUnchecked(UpdateModeUncheckedListener)

        segmentedButton.onSegmentRechecked(
            UpdateModeRecheckedListener(activity, domainCaptions),
        )
    }
}
