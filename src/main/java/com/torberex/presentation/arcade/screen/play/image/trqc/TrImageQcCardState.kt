/*
 * Holds the immutable state of one image card. The view model replaces it in full on setup and
 * uses copy for each later intent, so these defaults describe a card before setup.
 */
package com.torberex.presentation.arcade.screen.play.image.trqc

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.BoxingImage

/**
 * The defaults stand for a card that has not been set up: cardId is -1 and content is empty.
 */
data class TrImageQcCardState(
    override val cardId: Long = -1,
    override val cardLanguage: CardLanguageInfo = CardLanguageInfo(),
    override val pointInfo: QcPoint = QcPoint(),
    val title: String = LangSet.get("arcade_direction_qc_tr_1"),
    val content: String = "",
    val enableReport: Boolean = true,
    val image: BoxingImage = BoxingImage(),
    val qcTargetTextHolder: QcTargetTextHolder = QcTargetTextHolder.Edit,
    val footer: EvaluationFooter = EvaluationFooter()
) : ArcadeCardState
