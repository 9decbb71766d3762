/*
 * Models the chat screen as either Loading or Loaded. Loaded holds the request details, the paging
 * key, the message list and the input and opponent-typing sub-states, and every field except
 * details has a default.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.presentation.pro.model.ProProofreadDetailHeader
import com.torberex.presentation.pro.model.ProofreadChatMessageState

sealed interface ProProofreadChatState : ViewState {
    data object Loading: ProProofreadChatState
    data class Loaded(
        val details: ProProofreadDetail,
        val nextKey: String? = null,
        val items: List<ProofreadChatMessageState> = emptyList(),
        val input: ChatInputLayoutState = ChatInputLayoutState(),
        val opponentTyping: ChatOpponentTypingState = ChatOpponentTypingState()
    ) : ProProofreadChatState {
        /**
         * Built from details on each read rather than stored, so it stays in step with details
         * after a copy.
         */
        val header: ProProofreadDetailHeader
            get() = ProProofreadDetailHeader(details)
    }
}
