/*
 * Callback that closes the dialog and clears both warnings' do-not-show-again choices.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.runtime.MutableState
import com.torberex.presentation.common.model.DialogEvent

internal class ResetWarningDialogsAction(
    private val action: (AudioTranslationResultIntent) -> Unit,
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        // The dialog event is cleared before either intent is sent. Both checkboxes go back to
        // false, whichever warning was showing.
        dialogEvent.value = DialogEvent.NONE
        action(AudioTranslationResultIntent.OnChangeDeleteWarningDialogNotAgain(false))
        action(AudioTranslationResultIntent.OnChangeModifyWarningDialogNotAgain(false))
    }
}
