/*
 * Drives an image crop screen as an MVI view model, where handleIntent routes each intent to a
 * handler that either updates CropState or emits a CropEffect. The image state goes from Detected
 * after detection, to Cropped when the user crops, then to Rotating and back to Cropped while a
 * rotation runs on a background dispatcher. Cropping is ignored until an image has been detected.
 * Done emits the bitmap only once a cropped image exists, and otherwise shows a retry message.
 */
package com.torberex.presentation.image.picker.crop.detect

import android.graphics.Bitmap
import android.graphics.Matrix
import detection.DetectionRectangles
import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.image.detection.ImageDetector
import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.dto.ImageSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetectImageCropViewModel : MVIViewModel<CropIntent, CropState, CropEffect>() {

    private val detector = ImageDetector.create()

    override fun createInitialState(): CropState = CropState()

    private fun processCropClicked(bitmap: Bitmap) {
        // Crop clicks that arrive before detection has finished are dropped, so Cropped is only
        // ever reached from Detected.
        if (state.value.imageState !is ImageState.Detected) return
        setState { it.copy(imageState = ImageState.Cropped(bitmap)) }
    }

    private fun processDoneClicked() {
        val imageState = state.value.imageState
        if (imageState !is ImageState.Cropped) {
            sendMessage { LangSet["toast_try_again"] }
            return
        }
        sendEffect { CropEffect.Done(imageState.bitmap) }
    }

    private fun processHintVisibilityChange(isVisible: Boolean) {
        setState { it.copy(isHintVisible = isVisible) }
    }

    private suspend fun processImageDetect(
        image: Bitmap,
        detectionResult: DetectionResult?
    ) = withContext(Dispatchers.Default) {
        // Reuse the given result only when it already carries a rectangle
        val detectResult = detectionResult?.takeIf { it.rectangle != null } ?: detector.detect(image)
        // The rectangles are rebuilt against this bitmap's own width and height, and the result is
        // stored with that size, so the coordinates held in state match the image being shown.
        val rectangles = DetectionRectangles.toRectangle(
            detectResult,
            imageWidth = image.width,
            imageHeight = image.height
        )
        val detectResultWithRect = DetectionResult(
            sourceImageSize = ImageSize(image.width, image.height),
            rectangle = rectangles
        )
        val imageState =
            ImageState.Detected(
                bitmap = image,
                detectionResult = detectResultWithRect
            )
        setState {
            it.copy(imageState = imageState)
        }
    }


    override suspend fun handleIntent(intent: CropIntent) {
        when (intent) {
            is CropIntent.DetectImage -> processImageDetect(intent.image, intent.detectionResult)
            is CropIntent.ToggleHint -> processHintVisibilityChange(intent.isVisible)
            is CropIntent.CropClick -> processCropClicked(intent.bitmap)
            CropIntent.Dismiss -> sendEffect { CropEffect.None }
            CropIntent.RotateClick -> processRotateClicked()
            CropIntent.DoneClick -> processDoneClicked()
            is CropIntent.Cropped -> sendEffect { CropEffect.Cropped(intent.uri) }
        }
    }


    private suspend fun processRotateBitmap(bitmap: Bitmap): Bitmap =
        withContext(Dispatchers.Default) {
            val matrix = Matrix()
            // A 270 degree rotation swaps width and height, so a 400x300 bitmap becomes 300x400,
            // and the true flag below turns on filtering while it is resampled.
            matrix.postRotate(270f)
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }

    private fun processRotateClicked() {
        launch {
            val cropImageState = state.value.imageState as? ImageState.Cropped ?: return@launch
            // Once this sets Rotating, the state is no longer Cropped, so a second rotate click
            // during the work returns early at the check above instead of rotating twice.
            setState {
                it.copy(imageState = ImageState.Rotating)
            }
            val rotatedBitmap = processRotateBitmap(cropImageState.bitmap)
            setState { it.copy(imageState = ImageState.Cropped(rotatedBitmap)) }
        }
    }

}
