/*
 * One-shot effects the caption editor sends to its UI: confirm leaving, leave, or open the detail
 * view.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.ImageCaptionInfo

sealed interface EditCaptionEffect : ViewEffect {

    data object ShowPopbackDialog : EditCaptionEffect

    data object NavPopback : EditCaptionEffect

    /**
     * Carries the caption info to the detail destination.
     */
    @JvmInline
    value class NavigateToImageCollectDetail(
        val imageCaptionInfo: ImageCaptionInfo
    ) : EditCaptionEffect
}
