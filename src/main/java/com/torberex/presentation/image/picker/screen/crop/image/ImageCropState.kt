/*
 * Holds the crop screen's rotation angle, flip flag and whether the image was edited.
 */
package com.torberex.presentation.image.picker.screen.crop.image

import com.torberex.core.mvi.ViewState

data class ImageCropState(
    val rotateDegree: Int = 0,
    val isFlippedHorizontally: Boolean = false,
    val isEdited: Boolean = false
) : ViewState
