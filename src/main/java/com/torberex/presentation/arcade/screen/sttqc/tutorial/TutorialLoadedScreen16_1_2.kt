/*
 * Shows the sound player tooltip in a lazy list item and moves it 16 dp up when the file duration
 * is zero.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen16_1_2(
    private val fileDuration: Float
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The comparison is exact, so only 0f triggers the shift; 0.5f leaves the offset at 0 dp.
        SoundPlayerTooltip(modifier = Modifier.offset(y = if (fileDuration == 0f) -16.dp else 0.dp))
    }
}
