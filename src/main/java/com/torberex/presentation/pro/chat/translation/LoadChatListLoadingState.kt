/*
 * Sets the loading flag on the captured loaded state; every other field stays as it was when
 * captured.
 */
package com.torberex.presentation.pro.chat.translation

private class LoadChatListLoadingState(
    private val loaded: ProTranslateChatState.Loaded
) : (ProTranslateChatState) -> ProTranslateChatState {
    override fun invoke(current: ProTranslateChatState): ProTranslateChatState {
        return loaded.copy(
            isLoading = true
        )
    }
}
