/*
 * Callback for picking a tone that reports the chosen index and then hides the tone bottom sheet.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.runtime.MutableState

internal class SelectToneAction(
    private val action: (AudioTranslationResultIntent) -> Unit,
    private val isToneSelectBottomSheetVisible: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // index is passed on as given, with no range check here.
        action(AudioTranslationResultIntent.OnSelectTone(index))
        isToneSelectBottomSheetVisible.value = false
    }
}
