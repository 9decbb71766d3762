/*
 * Sets the shared tone-select bottom sheet flag to false, and Compose readers of that state then
 * recompose.
 */
package com.torberex.presentation.translate.text

import androidx.compose.runtime.MutableState

internal class HideToneSelectAction(private val isToneSelectBottomSheetVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isToneSelectBottomSheetVisible.value = false
    }
}
