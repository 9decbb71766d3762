/*
 * No-argument callback that logs the upload-participate click event and then sets the shared
 * dialog-event state to SUBMIT_OK.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import androidx.compose.runtime.MutableState
import com.torberex.core.eventlogger.EventLogger
import com.torberex.presentation.common.model.DialogEvent

internal class UploadSubmitAction(
    private val dialogEvent: MutableState<DialogEvent>
) : () -> Unit {
    override fun invoke() {
        // Logging runs before the state change on every call.
        EventLogger.log("click_arcade_imgcol_participate_upload")
        dialogEvent.value = DialogEvent.SUBMIT_OK
    }
}
