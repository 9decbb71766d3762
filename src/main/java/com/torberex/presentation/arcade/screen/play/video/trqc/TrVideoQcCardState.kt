/*
 * Holds the immutable UI state for one video QC card. It starts from defaults until the view model
 * replaces it, and single fields change through the data class copy.
 */
package com.torberex.presentation.arcade.screen.play.video.trqc

import com.torberex.presentation.arcade.model.CardLanguageInfo
import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardState

/**
 * The defaults stand for a card that has not loaded yet: cardId is -1, the texts are empty,
 * reporting is off, timeStamp is "0_0" and the holder is Edit.
 */
data class TrVideoQcCardState(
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
