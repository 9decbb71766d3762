/*
 * Names every user action the crop screen can send to its view model.
 */
package com.torberex.presentation.image.picker.screen.crop.image

import com.torberex.core.mvi.ViewIntent

interface ImageCropIntent: ViewIntent {
    data object Initialize : ImageCropIntent
    data object RotateClicked : ImageCropIntent
    @JvmInline
    value class SetRotateDegree(val rotateDegree: Int) : ImageCropIntent
    data object CameraClicked : ImageCropIntent
    data object Reset : ImageCropIntent
    data object DoneClicked : ImageCropIntent
    data object ImageEdited : ImageCropIntent
}
