/*
 * Function object that dismisses the current dialog by resetting the shared dialog state to NONE,
 * with no other effect.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

class ClearDialogAction(
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.NONE
    }
}
