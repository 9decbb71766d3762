/*
 * Cancel handler for a dialog; it only resets the shared dialog state to NONE and dispatches
 * nothing.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

class ClearDialogOnCancelAction(
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.NONE
    }
}
