/*
 * Lists the actions the QC image card accepts. SetUp carries a TrImageQC card, and button clicks
 * are objects. Text and ternary evaluation changes carry their new values. Each action is a
 * ViewIntent.
 */
package com.torberex.presentation.arcade.screen.play.image.trqc

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.TrImageQC
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation

interface TrImageQcCardIntent : ViewIntent {
    data class SetUp(val card: TrImageQC) : TrImageQcCardIntent
    data object SubmitClicked : TrImageQcCardIntent
    data object SkipClicked : TrImageQcCardIntent
    data object ReportClicked : TrImageQcCardIntent
    data object ImageClicked : TrImageQcCardIntent
    data class InputChanged(val text: String) : TrImageQcCardIntent
    data class EvaluationChanged(val evaluation: TernaryEvaluation) : TrImageQcCardIntent
}
