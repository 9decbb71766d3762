/*
 * Drives the detect-then-crop image screen: processIntent routes each intent either to an effect
 * or to a change of the single detectState. That state moves from Detect (image plus overlay
 * rectangle) to Crop once a cropped bitmap arrives, and a rotation passes briefly through Loading
 * before returning to Crop. Done emits the bitmap only from Crop and shows a toast otherwise.
 * Detection and rotation run on Dispatchers.Default.
 */
package com.torberex.presentation.image.picker.screen.crop.detect

import android.graphics.Bitmap
import android.graphics.Matrix
import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.image.detection.RectangleDetector
import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.dto.ImageSize
import com.torberex.presentation.image.detection.ext.overlayRectangle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetectImageCropViewModel : MVIViewModel<DetectImageCropIntent, DetectImageCropState, DetectImageCropEffect>() {

    /**
     * Obtained once per view model and used only when the caller supplies no rectangle.
     */
    private val detector = RectangleDetector.getInstance()

    override fun createInitialState(): DetectImageCropState {
        return DetectImageCropState()
    }

    override suspend fun processIntent(intent: DetectImageCropIntent) {
        when (intent) {
            is DetectImageCropIntent.SetupImage -> {
                processImageDetect(intent.image, intent.detectionResult)
            }
            is DetectImageCropIntent.HintVisibilityChanged -> {
                processHintVisibilityChange(intent.isVisible)
            }
            is DetectImageCropIntent.CropCompleteClicked -> {
                processCropClicked(intent.bitmap)
            }
            DetectImageCropIntent.CameraClicked -> {
                setEffect { DetectImageCropEffect.NavigateCamera }
            }
            DetectImageCropIntent.RotateClicked -> {
                processRotateClicked()
            }
            DetectImageCropIntent.DoneClicked -> {
                processDoneClicked()
            }
        }
    }

    private suspend fun processImageDetect(image: Bitmap, detectionResult: DetectionResult?) {
        withContext(Dispatchers.Default) {
            // Reuse the given result only when it already holds a rectangle; otherwise detect it on the image
            val detectedResult = detectionResult?.takeIf { it.rectangle != null } ?: detector.detectRectangle(image)
            // The overlay is fitted to the bitmap's own pixel size, and the stored result is
            // rebuilt with that same size, so the overlay and the size recorded in state always
            // agree.
            val overlayRect = detectedResult.overlayRectangle(
                image.width,
                image.height,
            )
            val detectResult = DetectState.Detect(
                image,
                DetectionResult(
                    ImageSize(image.width, image.height),
                    overlayRect,
                ),
            )
            setState { copy(detectState = detectResult) }
        }
    }

    private fun processHintVisibilityChange(isVisible: Boolean) {
        setState { copy(visibleHint = isVisible) }
    }

    private fun processCropClicked(bitmap: Bitmap) {
        val detectState = state.value.detectState

        // Only a Detect state accepts a crop, so a crop that arrives in any other state is
        // dropped.
        if (detectState is DetectState.Detect) {
            setState { copy(detectState = DetectState.Crop(bitmap)) }
        }
    }

    private fun processRotateClicked() {
        // Rotation runs in its own coroutine, so processIntent returns before the bitmap is
        // rotated.
        launch {
            val state = state.value
            val detectState = state.detectState

            // Reading the state before launching the work means a rotate tap during Loading is
            // ignored, which keeps rotations from overlapping.
            if(detectState !is DetectState.Crop) {
                return@launch
            }

            setState { copy(detectState = DetectState.Loading) }

            val rotatedBitmap = processRotateBitmap(detectState.bitmap)
            setState { copy(detectState = DetectState.Crop(rotatedBitmap)) }
        }
    }

    private suspend fun processRotateBitmap(bitmap: Bitmap): Bitmap = withContext(Dispatchers.Default) {
        val rotationMatrix = Matrix()
        // The angle is 270 degrees, a quarter turn each press, so the width and height swap: a
        // 400x300 crop becomes 300x400.
        rotationMatrix.postRotate(2 * 90f + 90f)

        // Builds a new bitmap from the whole source through the matrix, with filtering on to
        // smooth the resampled pixels.
        Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            rotationMatrix,
            true
        )
    }

    private fun processDoneClicked() {
        val detectState = state.value.detectState

        // Any other state, including Loading during a rotation, ends in the retry toast instead of
        // a result.
        if(detectState is DetectState.Crop) {
            setEffect { DetectImageCropEffect.Done(bitmap = detectState.bitmap) }
        } else {
            setToastEffect { LangSet.get("toast_try_again") }
        }
    }
}
