/*
 * Screen state pairing the original ImageCaptionInfo with the caption being edited.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.ImageCaptionInfo

data class EditCaptionState(
    val imageCaptionInfo: ImageCaptionInfo = ImageCaptionInfo(),
    val changedCaption: String = ""
) : ViewState {
    /**
     * Compared untrimmed, so adding only a trailing space enables done.
     */
    val isModifyDoneEnable: Boolean
        get() = changedCaption != imageCaptionInfo.caption
}
