/*
 * Lists the effects the image crop screen can emit: undo, done, or opening the camera.
 */
package com.torberex.presentation.image.picker.screen.crop.image

import com.torberex.core.mvi.ViewEffect

sealed interface ImageCropEffect : ViewEffect {
    data object Undo : ImageCropEffect
    data object Done : ImageCropEffect
    data object NavigateCamera : ImageCropEffect
}
