/*
 * Gives composable lambdas for SoundPlayer: an empty one and a sample with fixed arguments.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws nothing, for content slots that must stay blank.
 */
internal val soundPlayerEmptyContent = @Composable {

}

internal val soundPlayerSample = @Composable {
    SoundPlayer(
        Modifier.padding(16.dp),
        3300f,
        6600f,
        false
    )
}
