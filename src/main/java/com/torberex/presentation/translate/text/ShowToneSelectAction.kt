/*
 * Counterpart of HideToneSelectAction: it sets the shared tone-select bottom sheet flag to true
 * when invoked.
 */
package com.torberex.presentation.translate.text

import androidx.compose.runtime.MutableState

internal class ShowToneSelectAction(private val isToneSelectBottomSheetVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isToneSelectBottomSheetVisible.value = true
    }
}
