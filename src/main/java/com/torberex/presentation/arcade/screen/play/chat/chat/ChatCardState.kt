/*
 * Holds the immutable view state of a chat card, combining the card fields that ArcadeCardState
 * requires with a topic, a message list, a footer and the layout direction.
 */
package com.torberex.presentation.arcade.screen.play.chat.chat

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.DefinitePoint
import com.torberex.presentation.arcade.model.chat.ArcadeChatUiModel
import com.torberex.presentation.arcade.model.footer.ChatFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

/**
 * Every property has a default, so ChatCardState() builds an empty card whose cardId is -1 and
 * whose topic and chat list are empty.
 */
data class ChatCardState(
    override val cardId: Long = -1,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: DefinitePoint = DefinitePoint(),
    val topic: String = "",
    val chatList: List<ArcadeChatUiModel> = listOf(),
    val footer: ChatFooter = ChatFooter(),
    val isLayoutRtl: Boolean = false
) : ArcadeCardState
