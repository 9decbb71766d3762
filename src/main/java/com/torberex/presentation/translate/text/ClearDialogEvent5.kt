/*
 * Resets the shared dialog state to DialogEvent.NONE each time it is invoked as a no-argument
 * callback.
 */
package com.torberex.presentation.translate.text

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

internal class ClearDialogEvent5(private val dialogEvent: MutableState<DialogEvent>) : () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.NONE
    }
}
