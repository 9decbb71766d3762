/*
 * Pointer input handler that waits for taps and hides the point tooltip on each press, passing the
 * same visibility state to TooltipDismissOnTap.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

private class TapToDismissTooltipGesture(
    private val isPointTooltipVisible: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onPress = TooltipDismissOnTap(isPointTooltipVisible))
    }
}
