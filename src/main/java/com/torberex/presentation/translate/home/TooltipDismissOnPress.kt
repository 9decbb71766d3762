/*
 * Serves as the onPress handler for tap detection, bound to one tooltip visibility state.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Hides the tooltip as soon as any press starts.
internal class TooltipDismissOnPress(
    private val isAiplusTooltipVisible: MutableState<Boolean>
) : suspend (PressGestureScope, Offset) -> Unit {
    /**
     * Runs at the start of every press, before any tap is recognised, so the tooltip closes even
     * when the press becomes a long press or is cancelled.
     */
    override suspend fun invoke(pressGestureScope: PressGestureScope, offset: Offset) {
        setTooltipVisible(isAiplusTooltipVisible, false)
    }
}
