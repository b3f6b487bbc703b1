/*
 * Rebuilds the update-mode segments. It removes every RadioButton child of the segmented view and
 * then runs UpdateModeSegmentInit on it with the current captions and selected index.
 */
package com.belvetec.ang.ui

import android.widget.RadioButton
import kotlin.jvm.internal.Ref

internal suspend fun updateModeSegments(
    activity: HiddifyMainActivity,
    subDomainId: Ref.ObjectRef<Int>,
    domainCaptions: List<String>,
) {
    // Remove the old segments, walking backwards so the remaining indices stay valid
    for (index in activity.binding.updateModeSegmented.childCount - 1 downTo 0) {
        // Only RadioButton children are removed. Children of other view types stay in place.
        if (activity.binding.updateModeSegmented.getChildAt(index) is RadioButton) {
            activity.binding.updateModeSegmented.removeViewAt(index)
        }
    }

    activity.binding.updateModeSegmented.invoke(UpdateModeSegmentInit(subDomainId, domainCaptions, activity))
}
