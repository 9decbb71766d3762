package com.torberex.presentation.arcade.screen.play

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.arcade.ArcadeReportReasonEntity
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase
import com.torberex.presentation.arcade.model.ArcadeCardUiModel
import com.torberex.presentation.arcade.model.GuideParams

/**
 * Effects the play host sends to the screen once, instead of keeping them in state. Single-field
 * cases are value classes. ShowReportReasons holds three fields, which a value class cannot.
 * NavigateToDailyLimit carries nothing, so it is a data object.
 */
sealed interface ArcadePlayHostEffect : ViewEffect {

    /**
     * Replace the current card with the given one.
     */
    @JvmInline
    value class Replace(val card: ArcadeCardUiModel) : ArcadePlayHostEffect

    /**
     * Show expired card alert with the given message.
     */
    @JvmInline
    value class ShowExpiredCardAlert(val message: String) : ArcadePlayHostEffect

    /**
     * Show submit confirmation alert.
     */
    @JvmInline
    value class ShowSubmitAlert(
        val pendingSubmission: SubmitArcadeCardUseCase.Submission
    ) : ArcadePlayHostEffect

    /**
     * Show report reason selection dialog.
     */
    data class ShowReportReasons(
        val cardId: Long,
        val reasons: List<ArcadeReportReasonEntity>,
        val feedCardId: Long
    ) : ArcadePlayHostEffect

    /**
     * Navigate to Guide screen with params.
     */
    @JvmInline
    value class NavigateToGuide(
        val guideParams: GuideParams
    ) : ArcadePlayHostEffect

    /**
     * Show abuser alert with contact email.
     */
    @JvmInline
    value class ShowAbuserAlert(val email: String) : ArcadePlayHostEffect

    /**
     * Navigate to daily limit screen.
     */
    data object NavigateToDailyLimit : ArcadePlayHostEffect
}
