/*
 * States of the submit result screen: Loading comes first, and the view model's init step replaces
 * it with either a pass state holding image details or the all-fail marker.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.ImageCaptionInfo

internal sealed interface ImageCollectSubmitResultState : ViewState {

    data object Loading : ImageCollectSubmitResultState

    data class ImageCollectSubmitPass(
        val maxPoint: Int,
        val imageInfos: List<ImageCaptionInfo>,
        val eventId: Int,
        val isCollectWithNoText: Boolean = false,
    ) : ImageCollectSubmitResultState

    data object ImageCollectSubmitAllFail : ImageCollectSubmitResultState
}
