/*
 * Factory object that gives the tooltip's visibility as a Compose boolean state.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AiplusTooltipVisibleState : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        // Each call builds a new state that starts hidden (false).
        return mutableStateOf(false)
    }
}
