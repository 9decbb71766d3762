/*
 * Wraps one tooltip visibility state in a no-argument callback that always passes false to
 * setTooltipVisible.
 */
package com.torberex.presentation.translate.home

import androidx.compose.runtime.MutableState

internal class TooltipHide(
    private val isAiplusTooltipVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setTooltipVisible(isAiplusTooltipVisible, false)
    }
}
