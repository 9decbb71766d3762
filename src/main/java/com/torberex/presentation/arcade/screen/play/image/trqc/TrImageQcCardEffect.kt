/*
 * A one-shot effect for the QC image card that asks to open its image in a viewer.
 */
package com.torberex.presentation.arcade.screen.play.image.trqc

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.BoxingImage

interface TrImageQcCardEffect: ViewEffect {
    data class NavigateToImageViewer(val image: BoxingImage): TrImageQcCardEffect
}
