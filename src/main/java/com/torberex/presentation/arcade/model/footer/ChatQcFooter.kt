/*
 * Immutable UI state for a chat quality-check footer. The chosen evaluation decides which panel is
 * shown: the evaluation buttons, the suitable reasons or the unsuitable reasons. Submit also
 * requires that a reason has been picked.
 */
package com.torberex.presentation.arcade.model.footer

import com.torberex.presentation.arcade.model.ChatQcReason
import com.torberex.presentation.arcade.model.evaluation.ChatEvaluation
import com.torberex.presentation.common.langset.LangSet

data class ChatQcFooter(
    val skipText: String = LangSet["skip"],
    val submitText: String = LangSet["submit_2"],
    val selectedReasonId: Int = -1,
    val evaluation: ChatEvaluation = ChatEvaluation.NONE,
    val suitableReasons: List<ChatQcReason> = emptyList(),
    val unSuitableReasons: List<ChatQcReason> = emptyList()
) {
    val isSubmitEnabled: Boolean
        get() = when (evaluation) {
            // A reason id of -1 means no reason is picked, so after Suitable or UnSuitable is
            // chosen, submit waits for a selection.
            ChatEvaluation.Suitable, ChatEvaluation.UnSuitable -> selectedReasonId != -1
            ChatEvaluation.NONE -> false
        }

    val isEvaluationVisible: Boolean
        get() = evaluation == ChatEvaluation.NONE

    val isUnsuitableVisible: Boolean
        get() = evaluation == ChatEvaluation.UnSuitable

    val isSuitableVisible: Boolean
        get() = evaluation == ChatEvaluation.Suitable
}
