/*
 * Defines the actions a proofread card sends to its view model: loading a card, the skip and
 * submit clicks, and edits to the input text or the chosen evaluation.
 */
package com.torberex.presentation.arcade.screen.play.text.proofread

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.Proofread
import com.torberex.presentation.arcade.model.evaluation.ProofreadEvaluation

sealed interface ProofreadCardIntent: ViewIntent {
    @JvmInline
    value class Setup(val card: Proofread): ProofreadCardIntent

    data object SkipClicked: ProofreadCardIntent

    data object SubmitClicked: ProofreadCardIntent

    /**
     * Sent for each text edit; the view model stores it as the footer's input, which submit later
     * reports.
     */
    @JvmInline
    value class UserInputChanged(val userInput: String): ProofreadCardIntent

    @JvmInline
    value class EvaluationChanged(val evaluation: ProofreadEvaluation): ProofreadCardIntent
}
