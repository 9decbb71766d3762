/*
 * Press handler that hides the point tooltip as soon as a press starts, ignoring the press
 * position and not waiting for release.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class TooltipDismissOnTap(
    private val isPointTooltipVisible: MutableState<Boolean>
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        isPointTooltipVisible.value = false
    }
}
