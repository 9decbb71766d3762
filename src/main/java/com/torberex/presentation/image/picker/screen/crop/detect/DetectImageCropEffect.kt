/*
 * One-shot effects of the crop screen: hand back a finished bitmap, or go to the camera.
 */
package com.torberex.presentation.image.picker.screen.crop.detect

import android.graphics.Bitmap
import com.torberex.core.mvi.ViewEffect

sealed interface DetectImageCropEffect : ViewEffect {
    data class Done(val bitmap: Bitmap) : DetectImageCropEffect
    data object NavigateCamera: DetectImageCropEffect
}
