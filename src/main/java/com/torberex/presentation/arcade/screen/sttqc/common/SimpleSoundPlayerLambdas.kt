/*
 * Gives a lambda that draws SimpleSoundPlayer with 16dp padding and the fixed positional arguments
 * 3300f, 6600f and false.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val simpleSoundPlayerSample = @Composable {
    SimpleSoundPlayer(
        Modifier.padding(16.dp),
        3300f,
        6600f,
        false
    )
}
