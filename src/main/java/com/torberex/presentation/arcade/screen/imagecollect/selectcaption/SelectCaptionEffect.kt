/*
 * Defines the one-shot effect that asks for navigation to the image-collect detail screen,
 * carrying the event id, the no-text flag and the current category.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.CategoryItemUiModel

sealed interface SelectCaptionEffect : ViewEffect {
    data class NavigateToImageCollectDetail(
        val eventId: Int,
        val isCollectWithNoText: Boolean,
        val currentCategoryItem: CategoryItemUiModel
    ) : SelectCaptionEffect
}
