package com.belvetec.ang.ui

import com.creageek.segmentedbutton.SegmentedButton

/**
 * Supplies the domain captions as the segment items.
 */
class DomainCaptionsProvider(
    private val domainCaptions: List<String>
) : (SegmentedButton) -> List<String> {
    /**
     * The segment is ignored, so every call returns the same caption list.
     */
    override fun invoke(segment: SegmentedButton): List<String> {
        return domainCaptions
    }
}
