/*
 * Holds the UI state of one video card: the card id, language and point info required by
 * ArcadeCardState, plus report permission, video data and the text-entry footer.
 */
package com.torberex.presentation.arcade.screen.play.video.dic

import androidx.compose.runtime.Immutable
import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.DefinitePoint
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

@Immutable
data class DicVideoCardState(
    override val cardId: Long = -1,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: DefinitePoint = DefinitePoint(),
    val canReport: Boolean = false,
    val timeStamp: String = "0_0",
    val videoId: String = "",
    val footer: TextSubmitFooter = TextSubmitFooter()
) : ArcadeCardState
