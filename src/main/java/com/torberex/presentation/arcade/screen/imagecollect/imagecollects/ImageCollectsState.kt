/*
 * Defines the three states the screen renders: Loading, Error, or Success carrying the card list,
 * which may be empty.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.imagecollect.ArcadeImageCollectCard
import kotlin.jvm.JvmInline

sealed interface ImageCollectsState : ViewState {
    @JvmInline
    value class Success(val imageCollectCards: List<ArcadeImageCollectCard>) : ImageCollectsState

    data object Loading : ImageCollectsState

    data object Error : ImageCollectsState
}
