/*
 * Closes the current dialog by writing DialogEvent.NONE into the shared dialog state. A second
 * call leaves that state unchanged.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

private class DismissDialogAction(
    private val dialogEvent: MutableState<DialogEvent>,
) : () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.NONE
    }
}
