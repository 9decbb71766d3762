/*
 * Callback that hides the tone selection bottom sheet by setting the shared visibility state to
 * false.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.runtime.MutableState

internal class HideToneSelectBottomSheetAction(private val isToneSelectBottomSheetVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isToneSelectBottomSheetVisible.value = false
    }
}
