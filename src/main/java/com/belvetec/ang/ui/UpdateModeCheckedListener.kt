/*
 * When a segment is checked, runs SubDomainSelector in the activity's lifecycleScope. The callback
 * returns at once, and the work is cancelled if the activity is destroyed.
 */
package com.belvetec.ang.ui

import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import com.creageek.segmentedbutton.SegmentedButton
import kotlinx.coroutines.launch

internal class UpdateModeCheckedListener(
    private val activity: HiddifyMainActivity,
    private val domainCaptions: List<String>,
) : Function2<SegmentedButton, RadioButton, Unit> {
    override fun invoke(
        segmentedButton: SegmentedButton,
        segment: RadioButton,
    ) {
        activity.lifecycleScope.launch { SubDomainSelector(activity, domainCaptions, segment)(this) }
    }
}
