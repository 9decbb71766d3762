/*
 * Actions sent to the crop screen: setting up a bitmap with an optional detection result, camera,
 * rotate and done taps, hint visibility changes, and a completed crop carrying its bitmap.
 */
package com.torberex.presentation.image.picker.screen.crop.detect

import android.graphics.Bitmap
import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.image.detection.dto.DetectionResult

sealed interface DetectImageCropIntent: ViewIntent {
    data class SetupImage(
        val image: Bitmap, val detectionResult: DetectionResult?
    ): DetectImageCropIntent
    data object CameraClicked: DetectImageCropIntent
    data object RotateClicked: DetectImageCropIntent
    data object DoneClicked: DetectImageCropIntent
    data class HintVisibilityChanged(
        val isVisible: Boolean
    ): DetectImageCropIntent
    data class CropCompleteClicked(val bitmap: Bitmap): DetectImageCropIntent
}
