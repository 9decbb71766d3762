/*
 * Acts as a state reducer that appends the user's edit item to the earlier chats, stores the
 * target texts and sets the done flag.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem

internal class SttQcPlayEditTargetsState(
    private val prevChats: List<ChatItem>,
    private val userEditItem: ChatItem.User,
    private val currentStateIf: SttQcPlayState.Success,
    private val targetTexts: List<String>
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        // Copies the captured snapshot and ignores the incoming state.
        return currentStateIf.copy(
            currentChats = prevChats + userEditItem,
            targets = targetTexts,
            isDoneVisible = true,
        )
    }
}
