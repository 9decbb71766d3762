/*
 * Holds the state of one chat card and turns user intents into state changes or ArcadeEvents. Load
 * has to arrive first, because it builds the whole state (id, language, history and input limits)
 * from a Chat. Typing and Reset change only the input text. Skip and Submit read the card id,
 * language and current text to build the events they send.
 */
package com.torberex.presentation.arcade.play.chat.chat

import com.torberex.presentation.arcade.model.Chat
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import com.torberex.presentation.arcade.play.chat.adapter.ChatMessageMapper
import input.InputState

class ChatCardViewModel :
    ArcadePlayViewModel<Intent2, State, Effect>() {

    override fun createInitialState(): State {
        return State()
    }

    override suspend fun processIntent(intent: Intent2) {
        when (intent) {
            is Intent2.Load -> setup(intent.chat)
            Intent2.Skip -> skip()
            // Reset clears only the text and keeps the language code and length limits.
            Intent2.Reset -> setState { copy(input = input.copy(text = "")) }
            Intent2.Submit -> submit()
            is Intent2.InputChanged -> inputChanged(intent.input)
        }
    }

    private fun inputChanged(value: String) {
        setState { copy(input = input.copy(text = value)) }
    }

    /**
     * Replaces the whole state, so any text already typed is dropped. History messages are mapped
     * with isBot set to false.
     */
    private fun setup(v: Chat) {
        val state = State(
            v.id,
            v.language,
            v.charged,
            v.received,
            historyList = ChatMessageMapper.toChatItems(v.messages, isBot = false),
            input = InputState(
                languageCode = v.language.code,
                minLength = v.minLength,
                maxLength = v.maxLength
            )
        )
        setState { state }
    }

    private suspend fun skip() {
        val cardState = currentState
        val event = ArcadeEvent.Skip(cardState.id)
        sendEvent {
            event
        }
    }

    private suspend fun submit() {
        val cardState = currentState
        // The text goes out as it stands, with no length check here.
        val event = ArcadeEvent.SubmitText(
            cardState.id,
            cardState.language.id,
            cardState.input.text
        )
        sendEvent {
            event
        }
    }
}
