package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.runtime.Composable

/**
 * Fixes showGuideToolTip to false, so the idle bar renders without its tooltip.
 */
internal val IdleSpeakingBottombarLambda3 = @Composable {
    IdleSpeakingBottomBar(
        showGuideToolTip = false,
    )
}
