/*
 * Supplies a new MutableFloatState holding 0f on every call, for use as a state initializer.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.runtime.MutableFloatState

private object RecordDoneSpeakingBottombarDurationInit : () -> MutableFloatState {
    override fun invoke(): MutableFloatState = androidx.compose.runtime.mutableFloatStateOf(0f)
}
