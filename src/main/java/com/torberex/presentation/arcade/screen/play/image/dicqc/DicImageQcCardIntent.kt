/*
 * Lists every action the image QC card screen handles, as one closed set of ViewIntent values:
 * SetUp carrying the DicImageQC card, taps on the image, report, submit and skip, text edits and a
 * TernaryEvaluation choice.
 */
package com.torberex.presentation.arcade.screen.play.image.dicqc

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.DicImageQC
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation

/**
 * Because the interface is sealed, a when over these intents can be exhaustive without an else
 * branch.
 */
sealed interface DicImageQcCardIntent : ViewIntent {

    data class SetUp(val card: DicImageQC) : DicImageQcCardIntent
    data object ImageClicked : DicImageQcCardIntent
    data class InputChanged(val text: String) : DicImageQcCardIntent
    data object ReportClicked : DicImageQcCardIntent
    data class EvaluationChanged(val evaluation: TernaryEvaluation) : DicImageQcCardIntent
    data object SubmitClicked : DicImageQcCardIntent
    data object SkipClicked : DicImageQcCardIntent

}
