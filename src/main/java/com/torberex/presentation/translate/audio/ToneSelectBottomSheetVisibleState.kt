/*
 * Factory object that gives the tone-select bottom sheet's visibility as a Compose boolean state.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ToneSelectBottomSheetVisibleState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        // Each call creates a new state that starts closed.
        return mutableStateOf(false)
    }
}
