/*
 * No-argument callback that resets the shared dialog-event state to DialogEvent.NONE; its body
 * matches DismissDialogAction11's.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.runtime.MutableState
import com.torberex.presentation.common.model.DialogEvent

internal class DismissDialogAction10(
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.NONE
    }
}
