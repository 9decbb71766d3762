/*
 * Forwards the chosen tone index as OnSelectTone, then hides the tone selection bottom sheet.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState

private class ToneSelectedAction(
    private val action: (AudioTranslationIntent) -> Unit,
    private val isToneSelectBottomSheetVisible: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(tone: Int) {
        action(AudioTranslationIntent.OnSelectTone(tone))
        // The sheet is hidden only after the intent is sent, whatever the index value.
        isToneSelectBottomSheetVisible.value = false
    }
}
