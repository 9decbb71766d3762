/*
 * Supplies a new Compose state starting at false, the hidden starting value of the point tooltip
 * flag.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PointTooltipVisibleState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
