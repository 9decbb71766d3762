/*
 * Declares the closed set of intents for the proofread chat screen: user actions such as sending,
 * paging and profile clicks, plus incoming message, read and typing events. Because the interface
 * is sealed, a when over it can cover every case.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.pro.ChatEvent
import com.torberex.domain.model.pro.ProofreadChatMessage

sealed interface ProProofreadChatIntent : ViewIntent {
    data object SendBtnClicked : ProProofreadChatIntent
    data class Setup(val requestId: Long) : ProProofreadChatIntent
    data object FetchNextPage : ProProofreadChatIntent
    data object OnRequestSummaryClicked : ProProofreadChatIntent

    data object RequesterProfileClicked: ProProofreadChatIntent

    data class OnNewMessage(val message: ProofreadChatMessage) : ProProofreadChatIntent
    data class OnMessageRead(val lastReadMsgId: Long): ProProofreadChatIntent
    data class OnUserTyping(val typing: Boolean) : ProProofreadChatIntent
    data class OnInputChanged(val input: String) : ProProofreadChatIntent
    /**
     * Carries the domain typing event whole, unlike OnUserTyping, which holds only a Boolean.
     */
    data class OnOpponentTyping(val typing: ChatEvent.OpponentTyping) : ProProofreadChatIntent
}
