/*
 * A closed set of states for the crop-and-detect flow: idle, loading, a bitmap waiting to be
 * cropped, or a bitmap with its detection result.
 */
package com.torberex.presentation.image.picker.screen.crop.detect

import android.graphics.Bitmap
import com.torberex.presentation.image.detection.dto.DetectionResult

sealed interface DetectState {
    object Idle: DetectState

    object Loading: DetectState

    data class Crop(
        val bitmap: Bitmap
    ): DetectState

    data class Detect(
        val bitmap: Bitmap,
        val detect: DetectionResult
    ): DetectState
}
