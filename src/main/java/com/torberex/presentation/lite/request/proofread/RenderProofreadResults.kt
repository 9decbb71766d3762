/*
 * Draws the proofread sentence switch and its result list from a CrowdNotificationInfo, using the
 * adapter held by ReqProofreadDetail for the list items.
 */
package com.torberex.presentation.lite.request.proofread

import androidx.core.view.isVisible
import com.torberex.presentation.lite.databinding.FragmentReqProofreadDetailBinding as ReqProofreadDetailBinding

internal class RenderProofreadResults(
    private val info: CrowdNotificationInfo,
    private val detail: ReqProofreadDetail
) : Function1<ReqProofreadDetailBinding, Unit> {
    override fun invoke(binding: ReqProofreadDetailBinding) {
        binding.layoutSwitchProofreadSentence.sentenceText.text = info.sentenceText
        binding.layoutSwitchProofreadSentence.root.isVisible = info.isSwitchVisible
        binding.rvProofreadResult.isVisible = info.isSwitchVisible
        // The adapter receives items only while the switch is visible, so a hidden list keeps its
        // last items until it is shown again.
        if (info.isSwitchVisible) {
            detail.proofreadResultAdapter.setItems(info.results)
        }
    }
}
