/*
 * Sets the shared isToneSelectBottomSheetVisible state to true, then runs onDismissAiPlusTooltip.
 * Writing the state makes its readers recompose.
 */
package com.torberex.presentation.translate.home

import androidx.compose.runtime.MutableState

internal class TranslateHomeLoadedShowToneSheet(
    private val onDismissAiPlusTooltip: () -> Unit,
    private val isToneSelectBottomSheetVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isToneSelectBottomSheetVisible.value = true
        onDismissAiPlusTooltip()
    }
}
