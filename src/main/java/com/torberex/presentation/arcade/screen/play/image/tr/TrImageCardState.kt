/*
 * Holds the image card's view state: the id, language and points required by ArcadeCardState, plus
 * content text, the image, report-button visibility and a text-submit footer.
 */
package com.torberex.presentation.arcade.screen.play.image.tr

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.DefinitePoint
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState
import com.torberex.presentation.common.model.BoxingImage

/**
 * Every field has a default, so the state can be built empty, with cardId -1 and blank content,
 * before any card data is applied.
 */
data class TrImageCardState(
    override val cardId: Long = -1L,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: DefinitePoint = DefinitePoint(),
    val content: String = "",
    val visibleReportBtn: Boolean = false,
    val image: BoxingImage = BoxingImage(),
    val footer: TextSubmitFooter = TextSubmitFooter(),
) : ArcadeCardState
