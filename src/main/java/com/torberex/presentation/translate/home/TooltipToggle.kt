/*
 * Flips the tooltip visibility held in one shared mutable state each time it is invoked.
 */
package com.torberex.presentation.translate.home

import androidx.compose.runtime.MutableState

internal class TooltipToggle(
    private val isAiplusTooltipVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The current value is read through isTooltipVisible and its negation written back, so
        // false becomes true and true becomes false.
        setTooltipVisible(
            isAiplusTooltipVisible,
            !isTooltipVisible(isAiplusTooltipVisible)
        )
    }
}
