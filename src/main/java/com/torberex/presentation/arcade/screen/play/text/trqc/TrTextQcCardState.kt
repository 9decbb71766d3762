/*
 * Immutable UI snapshot of one card: the identity, language and point data required by
 * ArcadeCardState, plus the content text, the user's submission text, the report button's
 * visibility and the evaluation footer.
 */
package com.torberex.presentation.arcade.screen.play.text.trqc

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

/**
 * Every field has a default, so a no-argument constructor yields cardId -1, empty texts, a hidden
 * report button and the Edit holder; because all fields are val, changes need copy or a new
 * instance.
 */
internal data class TrTextQcCardState(
    override val cardId: Long = -1,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: QcPoint = QcPoint(),
    val qcTargetTextHolder: QcTargetTextHolder = QcTargetTextHolder.Edit,
    val contentText: String = "",
    val submissionText: String = "",
    val visibleReportButton: Boolean = false,
    val footer: EvaluationFooter = EvaluationFooter()
) : ArcadeCardState
