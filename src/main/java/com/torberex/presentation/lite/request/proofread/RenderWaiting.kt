/*
 * Shows or hides the waiting title and the waiting layout together from one WaitingState flag, and
 * sets its message.
 */
package com.torberex.presentation.lite.request.proofread

import androidx.core.view.isVisible
import com.torberex.presentation.lite.databinding.FragmentReqProofreadDetailBinding as ReqProofreadDetailBinding

internal class RenderWaiting(private val state: WaitingState) :
    Function1<ReqProofreadDetailBinding, Unit> {
    override fun invoke(binding: ReqProofreadDetailBinding) {
        binding.tvTitleWait.isVisible = state.isVisible
        binding.layoutWaiting.root.isVisible = state.isVisible
        // The message is set even while hidden, so it is already in place when the layout becomes
        // visible.
        binding.layoutWaiting.waitingText.text = state.message
    }
}
