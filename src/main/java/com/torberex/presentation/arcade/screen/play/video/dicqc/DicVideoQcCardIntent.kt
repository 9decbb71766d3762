/*
 * Defines the actions a DicVideoQc card accepts: Setup loads a DicVideoQC, two intents carry edits
 * to the text input or the ternary evaluation, and three objects signal payload-free button
 * clicks.
 */
package com.torberex.presentation.arcade.screen.play.video.dicqc

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.DicVideoQC
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation

sealed interface DicVideoQcCardIntent : ViewIntent {
    @JvmInline
    value class Setup(
        val card: DicVideoQC
    ) : DicVideoQcCardIntent

    @JvmInline
    value class UserInputChanged(
        val input: String
    ) : DicVideoQcCardIntent

    @JvmInline
    value class EvaluationChanged(
        val evaluation: TernaryEvaluation
    ) : DicVideoQcCardIntent

    /**
     * Clicks carry no data, so each is a single data object with value equality and a readable
     * toString.
     */
    data object SkipClicked : DicVideoQcCardIntent
    data object SubmitClicked : DicVideoQcCardIntent
    data object ReportClicked : DicVideoQcCardIntent
}
