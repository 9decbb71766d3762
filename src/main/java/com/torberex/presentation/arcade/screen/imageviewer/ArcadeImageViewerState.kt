/*
 * Immutable viewer state: rotation starts at 0 degrees, and the image is a default BoxingImage
 * until SetUp replaces it.
 */
package com.torberex.presentation.arcade.screen.imageviewer

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.BoxingImage

data class ArcadeImageViewerState(
    val rotationDegree: Float = 0f,
    val image: BoxingImage = BoxingImage()
) : ViewState
