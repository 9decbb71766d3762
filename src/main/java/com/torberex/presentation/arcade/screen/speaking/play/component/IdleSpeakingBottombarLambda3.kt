package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.runtime.Composable

/**
 * Fixes isTooltipVisible to false, so the idle bar renders without its tooltip.
 */
internal val IdleSpeakingBottombarLambda3 = @Composable {
    IdleSpeakingBottomBar(
        isTooltipVisible = false,
    )
}
