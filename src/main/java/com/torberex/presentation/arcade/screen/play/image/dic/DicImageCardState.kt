/*
 * Holds everything the image card screen renders; the view model replaces it whole on SetUp and
 * afterwards edits only the footer's input text.
 */
package com.torberex.presentation.arcade.screen.play.image.dic

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.DefinitePoint
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState
import com.torberex.presentation.common.model.BoxingImage

/**
 * Defaults describe a card not yet loaded, so cardId stays -1 until SetUp replaces the state.
 */
data class DicImageCardState(
    override val cardId: Long = -1L,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: DefinitePoint = DefinitePoint(),
    val content: String = "",
    val visibleReportBtn: Boolean = false,
    val image: BoxingImage = BoxingImage(),
    val footer: TextSubmitFooter = TextSubmitFooter()
) : ArcadeCardState
