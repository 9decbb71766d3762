/*
 * Contract for the state of every arcade card screen: its card id, language pair and points, from
 * which the header is built.
 */
package com.torberex.presentation.arcade.screen.play

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.ArcadeHeader
import com.torberex.presentation.arcade.model.ArcadePoint
import com.torberex.presentation.arcade.model.CardLanguageInfo

/**
 * - Must have cardId
 * - Must have cardLanguage info
 * - Should have pointInfo for header
 */
interface ArcadeCardState: ViewState {
    val pointInfo: ArcadePoint
    val cardLanguage: CardLanguageInfo
    val cardId: Long

    /**
     * Rebuilt on every access from cardLanguage and pointInfo, so it always matches them and
     * implementers need not store it.
     */
    val header: ArcadeHeader
        get() = ArcadeHeader(
            srcLanguageName = cardLanguage.srcName,
            dstLanguageName = cardLanguage.dstName,
            point = pointInfo.point,
            pointRate = pointInfo.pointRate
        )
}
