/*
 * Appends the view model's question system item and then its feedback item to the captured Success
 * state's chats, ignoring the passed-in state argument.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class AddFeedbackChatItemState(
    private val currentState: SttQcPlayState.Success,
    private val viewModel: SttQcPlayViewModel
) : (SttQcPlayState) -> SttQcPlayState {

    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        val oldChats = currentState.currentChats
        val newChats = oldChats + viewModel.qcQuestionSystemItem + viewModel.feedbackItem

        return currentState.copy(currentChats = newChats)
    }
}
