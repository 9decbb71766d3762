/*
 * Immutable UI state for a three-way evaluation footer. Good and None keep the evaluation buttons
 * and skip shown. NotBad and Bad switch the footer to cancel plus the selected emoji.
 */
package com.torberex.presentation.arcade.model.footer

import com.torberex.design.resource.R
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation

data class EvaluationFooter(
    val inputText: String = "",
    val targetText: String = "",
    val evaluation: TernaryEvaluation = TernaryEvaluation.None
) {
    fun isSkipVisible(): Boolean = isEvaluationVisible()
    fun isCancelVisible(): Boolean = !isEvaluationVisible()
    fun isSelectedEmojiVisible(): Boolean = !isEvaluationVisible()

    /**
     * Good counts as still evaluating, so choosing it shows neither cancel nor the selected emoji.
     */
    fun isEvaluationVisible(): Boolean {
        return evaluation == TernaryEvaluation.Good || evaluation == TernaryEvaluation.None
    }

    /**
     * NotBad or Bad also needs non-blank input that differs from targetText; for example, Bad with
     * input equal to targetText stays disabled.
     */
    fun isSubmitEnabled(): Boolean =
        evaluation == TernaryEvaluation.Good || (evaluation != TernaryEvaluation.None && inputText.isNotBlank() && inputText != targetText)

    val selectedEmoji: Int?
        get() = when (evaluation) {
            TernaryEvaluation.Good -> R.drawable.ic_good_24dp
            TernaryEvaluation.NotBad -> R.drawable.ic_notbad_24dp
            TernaryEvaluation.Bad -> R.drawable.ic_bad_24dp
            TernaryEvaluation.None -> null
        }

    val selectableResource: Int
        get() = if (evaluation == TernaryEvaluation.Good) {
            R.drawable.ripple_round_material
        } else {
            R.drawable.ripple_transparent_rectangle
        }
}
