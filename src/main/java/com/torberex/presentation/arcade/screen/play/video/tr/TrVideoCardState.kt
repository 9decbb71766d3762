/*
 * Holds the display state of a video card: the shared arcade card fields, the prompt text, the
 * video id and time stamp, the report flags and the text-submit footer.
 */
package com.torberex.presentation.arcade.screen.play.video.tr

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.DefinitePoint
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

data class TrVideoCardState(
    override val cardId: Long = -1L,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: DefinitePoint = DefinitePoint(),
    val contentText: String = "",
    val canReport: Boolean = false,
    val timeStamp: String = "0_0",
    val videoId: String = "",
    val visibleReportBtn: Boolean = false,
    val footer: TextSubmitFooter = TextSubmitFooter()
) : ArcadeCardState
