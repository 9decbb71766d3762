/*
 * Callback that opens the tone selection bottom sheet by setting the shared visibility state to
 * true.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.runtime.MutableState

internal class ShowToneSelectBottomSheetAction(private val isToneSelectBottomSheetVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isToneSelectBottomSheetVisible.value = true
    }
}
