/*
 * Holds the immutable state of a chat QC card, filling the shared ArcadeCardState fields with
 * chat-QC types; every property has a default, so ChatQcCardState() alone gives an empty starting
 * state and updates are made through copy.
 */
package com.torberex.presentation.arcade.screen.play.chat.chatqc

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.ChatQcPoint
import com.torberex.presentation.arcade.model.chat.ArcadeChatUiModel
import com.torberex.presentation.arcade.model.footer.ChatQcFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

data class ChatQcCardState(
    override val cardId: Long = -1,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: ChatQcPoint = ChatQcPoint(),
    val topic: String = "",
    val talker: String = "",
    val chatList: List<ArcadeChatUiModel> = emptyList(),
    val footer: ChatQcFooter = ChatQcFooter(),
) : ArcadeCardState
