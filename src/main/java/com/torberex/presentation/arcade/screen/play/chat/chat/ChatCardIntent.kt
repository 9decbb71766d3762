/*
 * Closed set of chat card events: setup with a chat and its layout direction, user input focus and
 * text changes, and three button clicks.
 */
package com.torberex.presentation.arcade.screen.play.chat.chat

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.Chat

sealed interface ChatCardIntent : ViewIntent {
    data class Setup(
        val chat: Chat,
        val isLayoutRtl: Boolean
    ) : ChatCardIntent

    @JvmInline
    value class UserInputFocusChanged(val focused: Boolean) : ChatCardIntent

    @JvmInline
    value class UserInputChanged(val input: String) : ChatCardIntent

    /**
     * Click intents carry no data, so each is a singleton object.
     */
    data object SubmitClicked : ChatCardIntent

    data object CancelClicked : ChatCardIntent

    data object SkipClicked : ChatCardIntent
}
