/*
 * Rebuilds the ISP segmented control from the isp list and wires what happens when a segment is
 * picked. On check it saves the chosen name and position, then refreshes the country list. If the
 * switch is on, mode 3 only shows a loading placeholder, while other modes restart V2Ray and clear
 * the ping display.
 */
package com.belvetec.ang.ui

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Rebuilds the ISP segmented buttons.
 */
class IspSegmentRebuilder(
    private val activity: HiddifyMainActivity,
    private val checkedIndex: Ref.IntRef,
    private val isp: List<String>
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Remove every existing RadioButton child
        val childCount = activity.binding.ispSegmented.childCount
        if (childCount > 0) {
            // Walking from the last child down keeps the indices of children not yet visited valid
            // as views are removed; children that are not RadioButtons stay.
            for (i in childCount - 1 downTo 0) {
                val child = activity.binding.ispSegmented.getChildAt(i)
                if (child is RadioButton) {
                    activity.binding.ispSegmented.removeViewAt(i)
                }
            }
        }

        activity.binding.ispSegmented.invoke {
            // checkedIndex is read as one-based, matching the ispId stored below, so 1 checks the
            // first segment.
            setInitialCheckedIndex(checkedIndex.element - 1)
            initWithItems { isp }
            onSegmentChecked { segment ->
                activity.onSelectSub(segment.text.toString())
                activity.lifecycleScope.launch {
                    activity.dataStoreRepository.putString("ispName", segment.text.toString())
                    activity.dataStoreRepository.putInt("ispId",
                        (isp.indexOf(segment.text) + 1))
                    activity.refreshCountryList()
                }
                if (activity.binding.switchButton.isChecked) {
                    activity.lifecycleScope.launch {
                        val connectionMode = activity.dataStoreRepository.getInt("connection_mode")
                        activity.refreshCountryList()
                        // Mode 3 skips the V2Ray restart and only shows the loading text.
                        if (connectionMode != null && connectionMode == 3) {
                            // Show that the country list is being fetched
                            activity.binding.countryListPlaceholder.setText(
                                activity.getString(R.string.country_list_placeholder_loading))
                        } else {
                            activity.restartV2Ray()
                            activity.binding.countryListPlaceholder.setText(
                                activity.getString(R.string.country_list_placeholder))
                            activity.binding.pingMs.visibility = View.INVISIBLE
                            activity.binding.ping.text = ""
                        }
                    }
                }
            }
            onSegmentUnchecked { segment -> }
            // Tapping an already checked segment only redraws it and saves nothing.
            onSegmentRechecked { segment -> refreshDrawableState() }
        }
    }
}
