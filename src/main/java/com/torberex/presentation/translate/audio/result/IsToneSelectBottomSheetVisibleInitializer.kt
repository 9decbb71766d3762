/*
 * Supplies a new visibility state for the tone selection bottom sheet that starts out hidden.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsToneSelectBottomSheetVisibleInitializer : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
