package com.torberex.presentation.pro.model

/**
 * Sealed, so a `when` over the three message kinds can be exhaustive without an else branch.
 */
sealed class ChatUiModel {
    /**
     * Only this kind shows its date by default; the other two start with it hidden.
     */
    data class NoticeChatUiModel(
        override val messageId: String,
        override val date: String,
        override val message: String,
        override val senderId: Long,
        override val sendTime: String,
        override val profileUrl: String,
        override val userName: String,
        override var visibleDate: Boolean = true,
        override var visibleSendTime: Boolean = false,
        val translatorName: String,
        val isRequestor: Boolean,
        val isMatched: Boolean
    ): ChatUiModel()

    data class OppositeChatUiModel(
        override val messageId: String,
        override val date: String,
        override val message: String,
        override val senderId: Long,
        override val sendTime: String,
        override val profileUrl: String,
        override val userName: String,
        override var visibleDate: Boolean = false,
        override var visibleSendTime: Boolean = false,
        var visibleProfile: Boolean = false
    ): ChatUiModel()

    /**
     * isRead is fixed at construction, while visibleRead can be toggled afterwards.
     */
    data class MeChatUiModel(
        override val messageId: String,
        override val date: String,
        override val message: String,
        override val senderId: Long,
        override val sendTime: String,
        override val profileUrl: String,
        override val userName: String,
        override var visibleDate: Boolean = false,
        override var visibleSendTime: Boolean = false,
        val isRead: Boolean = false,
        var visibleRead: Boolean = false,
    ): ChatUiModel()

    abstract val messageId: String
    abstract val date: String
    abstract val message: String
    abstract val senderId: Long
    abstract val sendTime: String
    abstract val profileUrl: String
    abstract val userName: String
    /**
     * These flags are constructor properties, so they count in equals and hashCode; changing one
     * alters equality of an already stored item.
     */
    abstract var visibleDate: Boolean
    abstract var visibleSendTime: Boolean
}
