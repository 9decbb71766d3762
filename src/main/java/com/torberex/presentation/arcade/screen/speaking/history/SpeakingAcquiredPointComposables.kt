/*
 * Supplies a preview that renders SpeakingAcquiredPoint with 16dp padding and a sample point value
 * of 10.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
object SpeakingAcquiredPointComposables {
    @Composable
    internal fun ComposablePreview() {
        SpeakingAcquiredPoint(
            modifier = Modifier.padding(16.dp),
            point = 10
        )
    }
}
