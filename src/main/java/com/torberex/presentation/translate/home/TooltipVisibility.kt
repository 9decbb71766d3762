package com.torberex.presentation.translate.home

import androidx.compose.runtime.MutableState

// Reads and writes whether the AI+ tooltip of the translate home is shown.

internal fun isTooltipVisible(isAiplusTooltipVisible: MutableState<Boolean>): Boolean =
    isAiplusTooltipVisible.value

internal fun setTooltipVisible(isAiplusTooltipVisible: MutableState<Boolean>, isVisible: Boolean) {
    isAiplusTooltipVisible.value = isVisible
}
