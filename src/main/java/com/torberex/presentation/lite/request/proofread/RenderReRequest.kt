/*
 * Draws the re-request section from an ArcadeNavigationTarget: it sets the section and point
 * selector visibility and the point text, then fills the point adapter held by ReqProofreadDetail.
 */
package com.torberex.presentation.lite.request.proofread

import androidx.core.view.isVisible
import com.torberex.presentation.lite.databinding.FragmentReqProofreadDetailBinding as ReqProofreadDetailBinding

internal class RenderReRequest(
    private val target: ArcadeNavigationTarget,
    private val detail: ReqProofreadDetail
) : Function1<ReqProofreadDetailBinding, Unit> {
    override fun invoke(binding: ReqProofreadDetailBinding) {
        val bind = binding.layoutReRequest
        bind.root.isVisible = target.isVisible
        bind.layoutPointSelector.isVisible = target.isPointSelectorVisible
        bind.pointText.text = target.pointText
        // Items are replaced only when the count changes, so a new list of the same size is not
        // pushed; on a replace, the callback scrolls the selector back to position 0.
        if (detail.pointAdapter.itemCount != target.points.size) {
            detail.pointAdapter.setItems(target.points) {
                bind.pointSelector.scrollToPosition(0)
            }
        }
    }
}
