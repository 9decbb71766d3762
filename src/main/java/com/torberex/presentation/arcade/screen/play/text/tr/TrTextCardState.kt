/*
 * Holds what the text card shows: the card's id, language and points, its text, whether reporting
 * is offered, and the answer footer.
 */
package com.torberex.presentation.arcade.screen.play.text.tr

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.DefinitePoint
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

/**
 * Defaults describe an empty card, with id -1, empty content and the report button hidden, until a
 * Setup intent replaces the whole state.
 */
data class TrTextCardState(
    override val cardId: Long = -1,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: DefinitePoint = DefinitePoint(),
    val content: String = "",
    val visibleReportButton: Boolean = false,
    val footer: TextSubmitFooter = TextSubmitFooter()
) : ArcadeCardState
