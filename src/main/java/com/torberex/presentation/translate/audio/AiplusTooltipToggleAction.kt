/*
 * Flips the shared Aiplus tooltip flag on each call, so repeated calls alternate between shown and
 * hidden.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState

private class AiplusTooltipToggleAction(
    private val isAiplusTooltipVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAiplusTooltipVisible.value = isAiplusTooltipVisible.value.not()
    }
}
