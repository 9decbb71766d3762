/*
 * Lists the closed set of ViewEffect variants this screen can emit, each a navigation request
 * carrying only the values its destination needs.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.CategoryItemUiModel

sealed interface ImageCollectSubmitResultEffect : ViewEffect {
    @JvmInline
    value class NavigateToImageCollectGuide(val eventId: Int) : ImageCollectSubmitResultEffect

    @JvmInline
    value class NavigateToHelpDesk(val systemLanguageCode: String) : ImageCollectSubmitResultEffect

    /**
     * This is a data class rather than a value class because a value class can wrap only a single
     * property, and this one carries three.
     */
    data class NavigateToImageCollectDetail(
        val eventId: Int,
        val isCollectWithNoText: Boolean,
        val categoryItem: CategoryItemUiModel,
    ) : ImageCollectSubmitResultEffect
}
