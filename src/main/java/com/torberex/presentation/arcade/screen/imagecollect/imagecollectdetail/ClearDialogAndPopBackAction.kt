/*
 * Function object that dismisses the dialog and then leaves the screen through the supplied
 * pop-back callback.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

class ClearDialogAndPopBackAction(
    private val onNavPopback: () -> Unit,
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        // The dialog state is reset first, then the navigation callback runs.
        dialogEvent.value = DialogEvent.NONE
        onNavPopback()
    }
}
