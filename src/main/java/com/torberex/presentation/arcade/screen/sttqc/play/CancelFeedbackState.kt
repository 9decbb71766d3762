/*
 * Resets feedback progress on the captured Success state: it marks feedback not done, swaps in the
 * supplied chats, empties targets, and sets both purpose and target positions to -1.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem

internal class CancelFeedbackState(
    private val currentState: SttQcPlayState.Success,
    private val newChats: List<ChatItem>
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        return currentState.copy(
            isDoneFeedback = false,
            currentChats = newChats,
            targets = emptyList(),
            currentPurposePosition = -1,
            currentTargetPosition = -1
        )
    }
}
