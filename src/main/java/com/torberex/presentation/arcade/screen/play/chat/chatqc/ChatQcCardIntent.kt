/*
 * Lists, as one sealed set of ViewIntent types, the actions a chat QC card can receive, so a when
 * over ChatQcCardIntent can be exhaustive without an else branch.
 */
package com.torberex.presentation.arcade.screen.play.chat.chatqc

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.ChatQC
import com.torberex.presentation.arcade.model.evaluation.ChatEvaluation

sealed interface ChatQcCardIntent: ViewIntent {

    data class Setup(
        val chat: ChatQC,
        val isLayoutRtl: Boolean
    ): ChatQcCardIntent

    data class EvaluationChanged(
        val evaluation: ChatEvaluation
    ): ChatQcCardIntent

    @JvmInline
    value class ReasonSelected(val reasonId: Int) :
        ChatQcCardIntent

    /**
     * Skip and submit carry no data, so each is one shared object instead of a class with fields.
     */
    data object SkipClicked: ChatQcCardIntent

    data object SubmitClicked: ChatQcCardIntent

}
