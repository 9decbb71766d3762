/*
 * Lists the intents the viewer's view model accepts: SetUp delivers the image to show, and
 * RotateClicked requests a quarter turn.
 */
package com.torberex.presentation.arcade.screen.imageviewer

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.model.BoxingImage

sealed interface ArcadeImageViewerIntent : ViewIntent {
    @JvmInline
    value class SetUp(val image: BoxingImage) : ArcadeImageViewerIntent
    data object RotateClicked : ArcadeImageViewerIntent
}
