/*
 * Creates a new Compose state starting at ArcadeVoiceType.NONE, the same value the confirm and
 * dismiss actions reset it to.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.torberex.presentation.arcade.model.ArcadeVoiceType

internal object CurrentArcadeVoiceTypeState : Function0<MutableState<ArcadeVoiceType>> {
    override fun invoke(): MutableState<ArcadeVoiceType> {
        return mutableStateOf(ArcadeVoiceType.NONE)
    }
}
