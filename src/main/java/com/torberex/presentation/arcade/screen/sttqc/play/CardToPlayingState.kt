/*
 * Builds a fresh Success state from a card and discards whatever state was passed in. The chat
 * list starts with exactly one opponent message carrying the card's profile URL.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcCard

internal class CardToPlayingState(
    private val card: SttQcCard
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        // The card's texts are shown as one space-joined opponent message
        val initialOpponentMessage = ChatItem.Opponent(
            listOf(card.texts.joinToString(" ")),
            card.profileUrl
        )

        // Every other Success field takes its constructor default here.
        return SttQcPlayState.Success(
            cardInfo = card,
            currentChats = listOf(initialOpponentMessage)
        )
    }
}
