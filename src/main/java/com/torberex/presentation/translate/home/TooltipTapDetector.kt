/*
 * Installs a tap detector on a pointer input scope that closes the tooltip on any press.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TooltipTapDetector(
    private val isAiplusTooltipVisible: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // detectTapGestures keeps handling gestures until the enclosing pointer input is
        // cancelled; only onPress is given, so taps and long presses do nothing beyond it.
        pointerInputScope.detectTapGestures(
            onPress = TooltipDismissOnPress(isAiplusTooltipVisible)
        )
    }
}
