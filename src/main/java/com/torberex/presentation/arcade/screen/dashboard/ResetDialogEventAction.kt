/*
 * Builds a remembered handler that clears the caller's dialog event state back to
 * DialogEvent.NONE. It is keyed on that state object, so it is rebuilt only when a different one
 * is passed.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torberex.presentation.common.model.DialogEvent

@Composable
internal fun rememberResetDialogEventAction(
    dialogEvent: MutableState<DialogEvent>
): () -> Unit {
    return remember(dialogEvent) {
        ResetDialogEventAction(
            dialogEvent = dialogEvent
        )
    }
}

private class ResetDialogEventAction(
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.NONE
    }
}
