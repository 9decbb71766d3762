/*
 * Factory callable in which each call creates a new Compose MutableState<Boolean> starting at
 * false, so callers never share one instance.
 */
package com.torberex.presentation.translate.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ToneSelectBottomSheetVisibleState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
