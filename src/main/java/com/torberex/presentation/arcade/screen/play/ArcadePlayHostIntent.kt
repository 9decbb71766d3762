/*
 * Sealed set of intents that the arcade play host screen sends to its MVI handler, so a when over
 * them can be checked for exhaustiveness.
 */
package com.torberex.presentation.arcade.screen.play

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase

sealed interface ArcadePlayHostIntent : ViewIntent {

    /**
     * PendingSubmit and Submit carry the same Submission type, so handlers tell them apart only by
     * the intent class.
     */
    @JvmInline
    value class PendingSubmit(val submission: SubmitArcadeCardUseCase.Submission) : ArcadePlayHostIntent
    data object PointClicked : ArcadePlayHostIntent
    data object GuideClicked : ArcadePlayHostIntent
    data class Skip(val cardId: Long, val feedCardId: Long) : ArcadePlayHostIntent
    data class ReportClicked(val cardId: Long, val feedCardId: Long) : ArcadePlayHostIntent
    /**
     * reasonId defaults to null, so callers that skip it must pass feedCardId by name.
     */
    data class Report(
        val cardId: Long,
        val reasonId: Long? = null,
        val feedCardId: Long
    ) : ArcadePlayHostIntent
    data class StartPlay(
        val nativeLanguageId: Int,
        val learningLanguageId: Int,
        val feedCardId: Long
    ) : ArcadePlayHostIntent
    @JvmInline
    value class Submit(val submission: SubmitArcadeCardUseCase.Submission) : ArcadePlayHostIntent
}
