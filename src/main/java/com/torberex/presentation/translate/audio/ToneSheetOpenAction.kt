/*
 * Shows the tone selection bottom sheet by setting its shared flag to true. Repeated calls leave
 * it true.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState

private class ToneSheetOpenAction(
    private val isToneSelectBottomSheetVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isToneSelectBottomSheetVisible.value = true
    }
}
