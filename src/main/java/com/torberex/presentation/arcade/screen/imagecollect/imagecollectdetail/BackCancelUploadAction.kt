/*
 * No-argument callback that writes IMAGE_UPLOAD_CANCEL into the shared dialog-event state;
 * BackPressHandler passes a new instance of it to imageCollectBackHandler.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.runtime.MutableState
import com.torberex.presentation.common.model.DialogEvent

internal class BackCancelUploadAction(
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        dialogEvent.value = DialogEvent.IMAGE_UPLOAD_CANCEL
    }
}
