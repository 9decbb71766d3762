/*
 * Declares the only effect this image card emits: showing a given image in a viewer.
 */
package com.torberex.presentation.arcade.screen.play.image.tr

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.BoxingImage

sealed interface TrImageCardEffect : ViewEffect {
    data class NavigateToImageViewer(val image: BoxingImage) : TrImageCardEffect
}
