/*
 * Lists the translate chat screen's intents: setup with a request id, a new-message signal,
 * loading more of the chat list, profile and request-info taps, and an OK press carrying text.
 */
package com.torberex.presentation.pro.chat.translation

import com.torberex.core.mvi.ViewIntent

interface ProTranslateChatIntent : ViewIntent {

    @JvmInline
    value class Setup(val reqId: Long) : ProTranslateChatIntent
    data object NewMessageReceived : ProTranslateChatIntent
    data object LoadMoreChatList : ProTranslateChatIntent
    data object ProfileClicked : ProTranslateChatIntent
    data object RequestInfoClicked : ProTranslateChatIntent
    data class BtnOkClicked(val message: String) : ProTranslateChatIntent
}
