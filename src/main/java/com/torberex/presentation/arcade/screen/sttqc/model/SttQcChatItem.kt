/*
 * Models each kind of row a chat list can hold as one case of a sealed type, so a when over it
 * must cover every case.
 */
package com.torberex.presentation.arcade.screen.sttqc.model

sealed interface SttQcChatItem {
    @JvmInline
    value class Purpose(val purposes: List<String>) : SttQcChatItem
    data class Opponent(val messages: List<String>, val profileUrl: String) : SttQcChatItem
    @JvmInline
    value class Typing(val profileUrl: String) : SttQcChatItem
    data class User(
        val messages: List<String>,
        val spannedIndices: List<Int> = emptyList(),
        val isEditTexts: Boolean = false
    ) : SttQcChatItem {
        /**
         * True only when spannedIndices is empty, which is its default.
         */
        val isFeedbackMessage: Boolean
            get() = spannedIndices.isEmpty()
    }

    data class UserAction(val action: String) : SttQcChatItem

    data class System(val message: String, val point: String = "") : SttQcChatItem
    data object FeedBack : SttQcChatItem
    data object None : SttQcChatItem
}
