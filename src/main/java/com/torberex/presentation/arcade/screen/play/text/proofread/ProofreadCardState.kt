/*
 * Holds the immutable state of one proofread card: the fields it shares with other arcade cards,
 * plus a footer carrying the input text and the evaluation.
 */
package com.torberex.presentation.arcade.screen.play.text.proofread

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.footer.ProofreadEvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

/**
 * The defaults describe a card before Setup arrives, such as a cardId of -1.
 */
data class ProofreadCardState(
    override val cardId: Long = -1L,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: QcPoint = QcPoint(),
    val footer: ProofreadEvaluationFooter = ProofreadEvaluationFooter()
): ArcadeCardState
