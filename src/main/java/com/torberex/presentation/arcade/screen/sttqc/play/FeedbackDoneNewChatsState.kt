/*
 * Replaces the chats and sets isDoneFeedback back to false on the captured Success state, while
 * targets and positions stay untouched.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem

internal class FeedbackDoneNewChatsState(
    private val currentState: SttQcPlayState.Success,
    private val newChats: List<ChatItem>
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        return currentState.copy(isDoneFeedback = false, currentChats = newChats)
    }
}
