/*
 * Holds one stored composable lambda that shows GuideFeedbackContent with a fixed feedback string
 * flagged as correct.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide.component

import androidx.compose.runtime.Composable

object `ComposableSingletons$GuideFeedbackContentKt` {
    /**
     * As a val in an object, this lambda is created once and the same instance is returned on
     * every access.
     */
    internal val lambda_1: @Composable () -> Unit = {
        GuideFeedbackContent(
            contentString = "아니요. 정확하지 않아요. \uD83D\uDE02",
            isCorrect = true,
        )
    }
}
