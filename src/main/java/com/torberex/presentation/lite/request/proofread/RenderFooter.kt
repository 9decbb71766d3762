/*
 * Draws the bottom of the detail screen from a CrowdNotificationState, choosing between the detail
 * footer and the text input layout and filling the input.
 */
package com.torberex.presentation.lite.request.proofread

import androidx.core.view.isVisible
import com.torberex.presentation.common.ext.setTextIfChanged
import com.torberex.presentation.lite.databinding.FragmentReqProofreadDetailBinding as ReqProofreadDetailBinding

internal class RenderFooter(private val state: CrowdNotificationState) :
    Function1<ReqProofreadDetailBinding, Unit> {
    override fun invoke(binding: ReqProofreadDetailBinding) {
        // The footer and the input layout always get opposite visibility, so exactly one of them
        // shows for any isInputMode value.
        binding.layoutDetailFooter.root.isVisible = !state.isInputMode
        binding.layoutInput.root.isVisible = state.isInputMode
        binding.layoutInput.etInput.setTextIfChanged(state.inputText)
        // The send button depends only on canSend and is updated even while the input layout is
        // hidden.
        binding.layoutInput.sendButton.isEnabled = state.canSend
    }
}
