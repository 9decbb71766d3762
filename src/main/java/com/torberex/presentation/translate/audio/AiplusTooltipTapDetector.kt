/*
 * Hides the Aiplus tooltip when the user presses anywhere in the area. invoke runs as the
 * suspending body of a pointer-input block and writes false to the shared visibility state.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

private class AiplusTooltipTapDetector(
    private val isAiplusTooltipVisible: MutableState<Boolean>,
) {
    suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onPress = {
                isAiplusTooltipVisible.value = false
            }
        )
    }
}
