/*
 * Replaces the captured Success state's chats with the supplied list and leaves every flag,
 * including isDoneFeedback and isFeedbackDelayDone, as captured.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem

internal class FeedbackDoneAfterDelayState(
    private val currentState: SttQcPlayState.Success,
    private val afterDelayChats: List<ChatItem>
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        return currentState.copy(currentChats = afterDelayChats)
    }
}
