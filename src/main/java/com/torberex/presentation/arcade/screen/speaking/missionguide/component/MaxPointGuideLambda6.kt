/*
 * Exposes a call to MaxPointGuide with its default arguments as a stored composable lambda.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.runtime.Composable

internal val MaxPointGuideLambda6: @Composable (() -> Unit) = {
    MaxPointGuide()
}
