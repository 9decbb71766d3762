/*
 * Immutable screen state of a DicVideoQc card, taking card id, language and point info from
 * ArcadeCardState and adding texts, video data, report flag, footer and target-text mode.
 */
package com.torberex.presentation.arcade.screen.play.video.dicqc

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

/**
 * Every field has a default, so DicVideoQcCardState() builds an empty card with cardId -1 and
 * qcTargetTextHolder set to Edit.
 */
data class DicVideoQcCardState(
    override val cardId: Long = -1L,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: QcPoint = QcPoint(),
    val contentText: String = "",
    val submissionText: String = "",
    val canReport: Boolean = false,
    val timeStamp: String = "0_0",
    val videoId: String = "",
    val footer: EvaluationFooter = EvaluationFooter(),
    val qcTargetTextHolder: QcTargetTextHolder = QcTargetTextHolder.Edit
) : ArcadeCardState
