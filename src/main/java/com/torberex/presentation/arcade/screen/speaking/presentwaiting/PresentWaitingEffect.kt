/*
 * Closed set of one-shot effects for the present-waiting screen: one shows the expiry dialog, and
 * two navigate onward carrying the same five reward values.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import com.torberex.core.mvi.ViewEffect

sealed interface PresentWaitingEffect : ViewEffect {
    data object ShowPresentWaitingExpiredDialog : PresentWaitingEffect
    data class NavigateToPresentResult(
        val lottieUrl: String,
        val totalPoint: Int,
        val expectedPoint: Int,
        val bonusExp: Int,
        val bonusPoint: Int,
    ) : PresentWaitingEffect

    /**
     * Same payload as NavigateToPresentResult; only the destination differs.
     */
    data class NavigateToPresentReceived(
        val lottieUrl: String,
        val totalPoint: Int,
        val expectedPoint: Int,
        val bonusExp: Int,
        val bonusPoint: Int,
    ) : PresentWaitingEffect
}
