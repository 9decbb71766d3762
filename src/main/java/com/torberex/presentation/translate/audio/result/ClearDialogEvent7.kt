/*
 * Callback that dismisses the current dialog by resetting the shared dialog event state to NONE.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.runtime.MutableState
import com.torberex.presentation.common.model.DialogEvent

internal class ClearDialogEvent7(private val dialogEvent: MutableState<DialogEvent>) : () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.NONE
    }
}
