/*
 * Defines the one-shot navigation effects that the caption-info screen can emit. Each effect
 * carries the ImageCaptionInfo being shown, so the receiver gets the data it needs for the move.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.ImageCaptionInfo

sealed interface CaptionInfoEffect : ViewEffect {
    @JvmInline
    value class NavigateToEditCaption(val imageCaptionInfo: ImageCaptionInfo) : CaptionInfoEffect

    /**
     * Wrapped as an inline value class, like NavigateToEditCaption, so the effect holds just its
     * single ImageCaptionInfo.
     */
    @JvmInline
    value class NavigateBackToImageCollectDetail(val imageCaptionInfo: ImageCaptionInfo) :
        CaptionInfoEffect
}
