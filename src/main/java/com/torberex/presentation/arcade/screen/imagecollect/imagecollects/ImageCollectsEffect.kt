/*
 * Lists the one-shot navigation effects the image collects screen can emit as ViewEffect values;
 * each carries an event id and a no-text flag that is false unless set.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import com.torberex.core.mvi.ViewEffect

sealed interface ImageCollectsEffect : ViewEffect {
    data class NavigateToImageCollectDetail(
        val eventId: Int,
        val isCollectWithNoText: Boolean = false,
    ) : ImageCollectsEffect

    data class NavigateToImageCollectGuide(
        val eventId: Int,
        val isCollectWithNoText: Boolean = false,
    ) : ImageCollectsEffect

    data class NavigateToSelectCaption(
        val eventId: Int,
        val isCollectWithNoText: Boolean = false,
    ) : ImageCollectsEffect
}
