/*
 * A callback that writes each Offset it receives into shared state, replacing the previous value.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen16_1_3_3_1(
    private val offsetState: MutableState<Offset>
) : Function1<Offset, Unit> {
    override operator fun invoke(it: Offset) {
        offsetState.value = it
    }
}
