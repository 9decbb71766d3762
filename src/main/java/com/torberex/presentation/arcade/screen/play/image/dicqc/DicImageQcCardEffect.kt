/*
 * One-shot effect for this card: a request to open a given image in the full-screen viewer.
 */
package com.torberex.presentation.arcade.screen.play.image.dicqc

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.BoxingImage

sealed interface DicImageQcCardEffect: ViewEffect {
    data class NavigateToImageViewer(
        val image: BoxingImage
    ): DicImageQcCardEffect
}
