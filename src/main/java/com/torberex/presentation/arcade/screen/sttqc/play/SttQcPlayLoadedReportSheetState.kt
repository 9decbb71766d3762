/*
 * Each call creates a new MutableState<Boolean> that starts as false, so separate calls never
 * share one state instance.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SttQcPlayLoadedReportSheetState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
