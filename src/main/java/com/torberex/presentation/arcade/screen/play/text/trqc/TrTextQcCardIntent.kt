/*
 * Gathers the setup step and user actions that this card can receive into one sealed ViewIntent
 * family, so a handler can match them exhaustively.
 */
package com.torberex.presentation.arcade.screen.play.text.trqc

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.TrTextQC
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation

internal sealed interface TrTextQcCardIntent : ViewIntent {
    /**
     * Value classes that wrap a single field can be passed without a separate wrapper object where
     * the compiler inlines them.
     */
    @JvmInline
    value class Setup(val card: TrTextQC) : TrTextQcCardIntent
    data class UserInputChanged(val userInput: String) : TrTextQcCardIntent
    @JvmInline
    value class EvaluationChanged(val evaluation: TernaryEvaluation) : TrTextQcCardIntent
    /**
     * The three click intents carry no data, so each is a single data object with generated
     * equality and toString.
     */
    data object ReportClicked : TrTextQcCardIntent
    data object SkipClicked : TrTextQcCardIntent
    data object SubmitClicked : TrTextQcCardIntent
}
