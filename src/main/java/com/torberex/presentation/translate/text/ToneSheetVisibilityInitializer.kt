/*
 * Factory for the tone sheet's visibility state; each call returns a new state that starts at
 * false.
 */
package com.torberex.presentation.translate.text

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ToneSheetVisibilityInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
