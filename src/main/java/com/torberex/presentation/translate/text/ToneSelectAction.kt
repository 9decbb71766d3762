/*
 * Handles a tone pick: it sends the chosen index to the intent handler as OnSelectTone, then sets
 * the shared visibility state to false.
 */
package com.torberex.presentation.translate.text

import androidx.compose.runtime.MutableState

internal class ToneSelectAction(
    private val action: (TextTranslateIntent) -> Unit,
    private val isToneSelectBottomSheetVisible: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(selectedToneIndex: Int) {
        action(
            TextTranslateIntent.OnSelectTone(selectedToneIndex)
        )
        // Runs only after the handler returns, so an exception thrown by the handler leaves the
        // sheet visible.
        isToneSelectBottomSheetVisible.value = false
    }
}
