/*
 * Swaps in the supplied chats and sets isFeedbackDelayDone to true on the captured Success state.
 * Unlike the after-delay variant, it records that the delay has finished.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem

internal class FeedbackDoneDelayedState(
    private val currentState: SttQcPlayState.Success,
    private val afterDelayChats: List<ChatItem>
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        return currentState.copy(
            currentChats = afterDelayChats,
            isFeedbackDelayDone = true
        )
    }
}
