/*
 * Defines the user actions the image-collects screen sends as MVI intents: a refresh request and a
 * tap carrying the clicked card.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.imagecollect.ArcadeImageCollectCard

sealed interface ImageCollectsIntent : ViewIntent {
    data object OnRefresh : ImageCollectsIntent

    @JvmInline
    value class OnClickImageCollectCard(val imageCollectCard: ArcadeImageCollectCard) :
        ImageCollectsIntent
}
