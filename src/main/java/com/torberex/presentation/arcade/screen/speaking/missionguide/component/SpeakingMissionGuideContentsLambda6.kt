/*
 * Shows SpeakingMissionGuideContents with 16 dp padding as a stored composable value, so callers
 * can pass it where a composable lambda is expected.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val SpeakingMissionGuideContentsLambda6: @Composable (() -> Unit) =  {
    SpeakingMissionGuideContents(
        modifier = Modifier.padding(16.dp)
    )
}
