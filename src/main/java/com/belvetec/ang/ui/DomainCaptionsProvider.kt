package com.belvetec.ang.ui

import com.creageek.segmentedbutton.SegmentedButton

/**
 * 域名按钮标题提供器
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
