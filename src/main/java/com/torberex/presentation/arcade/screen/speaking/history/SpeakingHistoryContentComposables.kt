/*
 * Supplies a preview that renders SpeakingHistoryContent with 16dp padding and fixed sample
 * values: millis 24, score 40, accuracyPercentage 5.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
object SpeakingHistoryContentComposables {
    @Composable
    internal fun ComposablePreview() {
        SpeakingHistoryContent(
            modifier = Modifier.padding(16.dp),
            millis = 24,
            score = 40,
            accuracyPercentage = 5
        )
    }
}
