/*
 * A sealed set of chat row kinds: most wrap the text or profile image URL they show, while the
 * None and FeedBack singletons carry no data.
 */
package com.torberex.presentation.arcade.model.chat

sealed interface ChatItem {

    data object None : ChatItem

    @JvmInline
    value class Typing(val profileUrl: String) : ChatItem

    data object FeedBack : ChatItem

    @JvmInline
    value class Purpose(val purposes: List<String>) : ChatItem

    data class User(
        val messages: List<String>,
        val spannedIndices: List<Int> = emptyList(),
        val isEditTexts: Boolean = false,
    ) : ChatItem {

        /**
         * True exactly when no spanned indices were given, which is the default.
         */
        val isFeedbackMessage: Boolean
            get() = spannedIndices.isEmpty()
    }

    data class Opponent(
        val messages: List<String>,
        val profileUrl: String,
    ) : ChatItem

    data class System(
        val message: String,
        val point: String = "",
    ) : ChatItem

    data class UserAction(val action: String) : ChatItem
}
