/*
 * Defines the four user actions the caption info screen sends to its view model; only the caption
 * change carries data.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.model.ImageCaptionInfo

sealed interface CaptionInfoIntent : ViewIntent {
    data object OnClickEditCaption : CaptionInfoIntent

    data object OnToggleTerms : CaptionInfoIntent

    /**
     * Carries a whole replacement caption info, which overwrites the one held in state.
     */
    @JvmInline
    value class OnChangeCaption(val imageCaptionInfo: ImageCaptionInfo) : CaptionInfoIntent

    data object OnClickDone : CaptionInfoIntent
}
