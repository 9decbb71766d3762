/*
 * Lists every action the video QC card screen can send to its view model: loading a card,
 * skipping, submitting, reporting, typing, and choosing an evaluation.
 */
package com.torberex.presentation.arcade.screen.play.video.trqc

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.TrVideoQC
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation

internal sealed interface TrVideoQcCardIntent : ViewIntent {
    /**
     * Each value class holds exactly one value, so these intents wrap the card, text or evaluation
     * without a separate wrapper object in most uses.
     */
    @JvmInline
    value class Setup(val card: TrVideoQC) : TrVideoQcCardIntent
    data object SkipClicked : TrVideoQcCardIntent
    data object SubmitClicked : TrVideoQcCardIntent
    data object ReportClicked : TrVideoQcCardIntent
    @JvmInline
    value class UserInputChanged(val input: String) : TrVideoQcCardIntent
    @JvmInline
    value class EvaluationChanged(val evaluation: TernaryEvaluation) : TrVideoQcCardIntent
}
