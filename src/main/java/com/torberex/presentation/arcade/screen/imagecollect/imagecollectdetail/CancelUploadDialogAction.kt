/*
 * No-argument callback that sets the shared dialog-event state to IMAGE_UPLOAD_CANCEL; its body is
 * identical to BackCancelUploadAction's.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.runtime.MutableState
import com.torberex.presentation.common.model.DialogEvent

internal class CancelUploadDialogAction(
    private val dialogEvent: MutableState<DialogEvent>
): () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.IMAGE_UPLOAD_CANCEL
    }
}
