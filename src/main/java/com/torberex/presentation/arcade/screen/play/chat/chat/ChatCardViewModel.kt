/*
 * Drives one chat card in the arcade play screen. A Setup intent builds the whole state from a
 * Chat, with a typing bubble appended for the talker whose turn it is. Later intents edit that
 * state: typing and focus changes update the typing bubbles and the footer, and cancel empties the
 * footer. Skip and submit read the current state and send it on as arcade events.
 */
package com.torberex.presentation.arcade.screen.play.chat.chat

import com.torberex.presentation.arcade.model.Chat
import com.torberex.presentation.arcade.model.chat.plusTypable
import com.torberex.presentation.arcade.model.chat.toArcadeChatUiModel
import com.torberex.presentation.arcade.model.chat.ArcadeTypingItemUiModel
import com.torberex.presentation.arcade.model.footer.ChatFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

class ChatCardViewModel :
    ArcadeCardViewModel<ChatCardIntent, ChatCardState, ChatCardEffect>() {

    override fun createInitialState(): ChatCardState {
        return ChatCardState()
    }

    override suspend fun processIntent(intent: ChatCardIntent) {
        when (intent) {
            is ChatCardIntent.Setup -> {
                setup(intent.chat, intent.isLayoutRtl)
            }
            ChatCardIntent.SkipClicked -> {
                skip()
            }
            ChatCardIntent.CancelClicked -> {
                // Cancel clears only the footer text, so any typing bubble keeps the last text
                // mirrored into it until the next input change.
                setState {
                    copy(
                        footer = footer.copy(
                            inputText = ""
                        )
                    )
                }
            }
            ChatCardIntent.SubmitClicked -> {
                submit()
            }
            is ChatCardIntent.UserInputChanged -> {
                inputChanged(intent.input)
            }
            is ChatCardIntent.UserInputFocusChanged -> {
                onFocusChanged(intent.focused)
            }
        }
    }

    private fun setup(
        card: Chat,
        isLayoutRtl: Boolean
    ) {
        // Talkers alternate, so the message count decides who types next
        val snapshotIndex = card.chatList.size % 2
        // With three messages the index is 1, which picks talkers[1]. If talkers has only one
        // entry, no name is found and both the typing bubble and the footer get an empty talker.
        val hintText = if (card.talkers.indices.contains(snapshotIndex)) {
            card.talkers[snapshotIndex]
        } else {
            ""
        }
        // A fresh state replaces the previous one entirely, so a repeated Setup discards typed
        // input and focus flags.
        ChatCardState(
            cardId = card.cardId,
            cardLanguage = card.cardLanguage,
            pointInfo = card.pointInfo,
            topic = card.topic,
            chatList = card.chatList
                .toArcadeChatUiModel(
                    talkers = card.talkers,
                    isLayoutRtl = isLayoutRtl
                ).plusTypable(
                    talker = hintText,
                    isLayoutRtl = isLayoutRtl,
                ),
            footer = ChatFooter(
                srcLanguageName = card.cardLanguage.srcName,
                minInputLength = card.minInputLength,
                maxInputLength = card.maxInputLength,
                talker = hintText
            ),
            isLayoutRtl = isLayoutRtl
        ).also { state ->
            setState { state }
        }
    }

    private suspend fun skip() {
        // The state is read once, so the event carries the card id as it was when skip ran.
        val state = state.value
        setArcadeEvent {
            ArcadeEvent.Skip(
                cardId = state.cardId
            )
        }
    }

    private suspend fun submit() {
        // The footer text is sent untrimmed, and the minimum and maximum input lengths are not
        // checked here.
        val state = state.value
        setArcadeEvent {
            ArcadeEvent.SubmitText(
                cardId = state.cardId,
                points = state.header.point,
                submission = state.footer.inputText
            )
        }
    }

    private fun inputChanged(input: String) {
        setState {
            val chatList = this.chatList.map { model ->
                if (model is ArcadeTypingItemUiModel) {
                    // The bubble shows trimmed text while the footer keeps the raw input. For
                    // example, input "  hi " gives bubble "hi" and footer "  hi ".
                    model.copy(message = input.trim())
                } else model
            }
            copy(
                chatList = chatList,
                footer = footer.copy(inputText = input)
            )
        }
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        setState {
            // Every typing item in the list gets the same focus flag. Other messages are left
            // unchanged.
            val chatList = this.chatList.map { model ->
                if (model is ArcadeTypingItemUiModel) {
                    model.copy(focused = hasFocus)
                } else model
            }
            copy(
                chatList = chatList
            )
        }
    }
}
