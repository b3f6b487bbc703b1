/*
 * Looks up the checked segment's caption in domainCaptions, passes that position to the activity,
 * and saves it under sub_domains_links_selected. A caption missing from the list gives -1.
 */
package com.belvetec.ang.ui

import android.widget.RadioButton

/**
 * Selects the sub-domain list of the checked segment.
 */
class SubDomainSelector(
    private val activity: HiddifyMainActivity,
    private val domainCaptions: List<String>,
    private val segment: RadioButton
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.changeSubDomains(domainCaptions.indexOf(segment.text))
        val selectedIndex = domainCaptions.indexOf(segment.text)
        activity.dataStoreRepository.putInt("sub_domains_links_selected", selectedIndex)
    }
}
