/*
 * Declares the sealed set of one-off effects this screen emits as ViewEffect, so a when over them
 * can be exhaustive. Most carry the arguments a navigation target needs, while one carries only
 * popup text.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo

sealed interface ImageCollectDetailEffect : ViewEffect {
    data class NavigateToMediaPicker(
        val eventId: Int,
        val maxCount: Int,
        val isCollectWithNoText: Boolean
    ) : ImageCollectDetailEffect

    /**
     * Boxed whenever handled through the ImageCollectDetailEffect type.
     */
    @JvmInline
    value class NavigateToImageCollectGuide(val eventId: Int) : ImageCollectDetailEffect

    /**
     * Bundles the uploaded caption list with the point maximum and category.
     */
    data class NavigateToImageCollectResult(
        val eventId: Int,
        val maxPoint: Int,
        val uploadedImageInfos: List<ImageCaptionInfo>,
        val isCollectWithNoText: Boolean,
        val categoryItem: CategoryItemUiModel
    ) : ImageCollectDetailEffect

    data class NavigateToCaptionInfo(
        val imageCaptionInfo: ImageCaptionInfo,
        val categoryItem: CategoryItemUiModel,
        val isTermsVisible: Boolean
    ) : ImageCollectDetailEffect

    @JvmInline
    value class ShowUploadLimitPopup(val message: String) : ImageCollectDetailEffect
}
