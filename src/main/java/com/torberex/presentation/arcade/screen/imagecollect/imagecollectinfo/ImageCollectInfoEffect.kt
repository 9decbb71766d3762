/*
 * Defines the one-shot navigation effects the image collect info screen can emit, each carrying
 * the arguments its destination needs.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo

import com.torberex.core.mvi.ViewEffect

/**
 * Because this interface is sealed, a when over its three cases can be exhaustive.
 */
sealed interface ImageCollectInfoEffect : ViewEffect {
    data class NavigateToSelectCaption(
        val eventId: Int,
        val isCollectWithNoText: Boolean
    ) : ImageCollectInfoEffect

    data class NavigateToImageCollectDetail(
        val eventId: Int,
        val isCollectWithNoText: Boolean
    ) : ImageCollectInfoEffect

    data class NavigateToGuide(
        val url: String,
        val title: String,
        val index: Int
    ) : ImageCollectInfoEffect
}
