/*
 * Callback that closes the current dialog by setting the shared dialog state to NONE, so whatever
 * reads that state recomposes without it.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

private class DismissDialogAction(
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {

    override fun invoke() {
        dialogEvent.value = DialogEvent.NONE
    }
}
