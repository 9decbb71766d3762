/*
 * Derives footer display state from the typed text, the target text and the current evaluation,
 * and every flag is recomputed on each read, so copying with a new evaluation updates them
 * together. NeedProofread switches the footer to input mode, where cancel, the emoji and the user
 * input show while skip and the evaluation hide.
 */
package com.torberex.presentation.arcade.model.footer

import com.torberex.design.resource.R
import com.torberex.presentation.arcade.model.evaluation.ProofreadEvaluation

data class ProofreadEvaluationFooter(
    val inputText: String = "",
    val targetText: String = "",
    val evaluation: ProofreadEvaluation = ProofreadEvaluation.None
) {
    val isSkipVisible: Boolean
        get() = evaluation != ProofreadEvaluation.NeedProofread

    val isCancelVisible: Boolean
        get() = !isSkipVisible

    /**
     * Trimmed input must differ from the target, so input " cat " against target "cat" stays
     * disabled unless the evaluation is Okay.
     */
    val isSubmitEnabled: Boolean
        get() = (inputText.isNotBlank() && inputText.trim() != targetText)
                || evaluation == ProofreadEvaluation.Okay

    val isSelectedEmojiVisible: Boolean
        get() = evaluation == ProofreadEvaluation.NeedProofread

    val isEvaluationVisible: Boolean
        get() = evaluation != ProofreadEvaluation.NeedProofread

    val isUserInputVisible: Boolean
        get() = evaluation == ProofreadEvaluation.NeedProofread

    val selectedEmoji: Int?
        get() = when (evaluation) {
            ProofreadEvaluation.Okay -> R.drawable.ic_good_24dp
            ProofreadEvaluation.NeedProofread -> R.drawable.ic_bad_24dp
            ProofreadEvaluation.None -> null
        }

    val selectableResource: Int
        get() = if (evaluation == ProofreadEvaluation.Okay) R.drawable.ripple_round_material
                else R.drawable.ripple_transparent_rectangle
}
