/*
 * Keeps one composable that calls FeedbackResult with a fixed English sentence, true and a short
 * Korean string.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.runtime.Composable

object `ComposableSingletons$FeedbackResultKt` {

    internal val lambda_1: @Composable () -> Unit = {
        FeedbackResult(
            "this is feedback result",
            true,
            "리토"
        )
    }
}
