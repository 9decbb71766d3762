/*
 * Marks feedback as done on the captured Success state and replaces its chats with the supplied
 * list; copy carries every other field over unchanged.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem

internal class FeedbackDoneState(
    private val currentState: SttQcPlayState.Success,
    private val newChats: List<ChatItem>
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        return currentState.copy(
            isDoneFeedback = true,
            currentChats = newChats
        )
    }
}
