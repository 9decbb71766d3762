/*
 * Sends OnClickReRecord to the handler and then closes the dialog.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

private class ReRecordDialogAction(
    private val action: (AudioTranslationIntent) -> Unit,
    private val dialogEvent: MutableState<DialogEvent>,
) : () -> Unit {
    override fun invoke() {
        // Unlike the back-navigation actions, this one sends the intent before resetting the
        // dialog state to NONE.
        action(AudioTranslationIntent.OnClickReRecord)
        dialogEvent.value = DialogEvent.NONE
    }
}
