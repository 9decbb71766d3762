/*
 * Hides the tone selection bottom sheet by setting its shared flag to false. Repeated calls leave
 * it false.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState

private class ToneSheetCloseAction(
    private val isToneSelectBottomSheetVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isToneSelectBottomSheetVisible.value = false
    }
}
