/*
 * Returns a reducer that copies the typing event's user name and isTyping flag into the
 * opponent-typing state of the captured Loaded state.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.domain.model.pro.ChatEvent

@Suppress("FunctionNaming")
internal fun OpponentTypingStateUpdate(
    loaded: ProProofreadChatState.Loaded,
    typing: ChatEvent.OpponentTyping
) = { _: ProProofreadChatState ->
    loaded.copy(
        opponentTyping = ChatOpponentTypingState(
            userName = typing.userName,
            visible = typing.isTyping
        )
    )
}
