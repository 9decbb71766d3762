/*
 * Closes the dialog and then asks the intent handler to navigate back.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

private class NavigateBackDialogAction(
    private val action: (AudioTranslationIntent) -> Unit,
    private val dialogEvent: MutableState<DialogEvent>,
) : () -> Unit {
    override fun invoke() {
        // The dialog state is cleared before the back intent is dispatched.
        dialogEvent.value = DialogEvent.NONE
        action(AudioTranslationIntent.OnNavigateBack)
    }
}
