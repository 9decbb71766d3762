/*
 * Maps each crop-screen intent either to a state change made through setState and copy (rotation,
 * vertical flip, clearing to defaults) or to a one-shot effect (cancel, confirm, reset) for the
 * screen to handle.
 */
package com.torberex.presentation.image.picker.crop.image

import com.torberex.core.mvi.MVIViewModel

class ImageCropViewModel : MVIViewModel<ImageCropIntent, ImageCropState, ImageCropEffect>() {

    override fun createInitialState(): ImageCropState =
        ImageCropState()

    override suspend fun processIntent(intent: ImageCropIntent) {
        when (intent) {
            ImageCropIntent.Cancel -> sendEffect { ImageCropEffect.Cancelled }
            // Turns the image 90 degrees to the left, keeping the angle within 0..359
            is ImageCropIntent.RotateLeft -> setState {
                copy(rotation = (rotation + 270) % 360)
            }
            is ImageCropIntent.Confirm -> sendEffect { ImageCropEffect.Confirmed }
            ImageCropIntent.Flip -> setState {
                copy(flippedVertically = !flippedVertically)
            }
            ImageCropIntent.Reset -> processReset()
            is ImageCropIntent.Rotate -> setState {
                // Takes the given angle as it is, without the modulo that RotateLeft applies.
                copy(rotation = intent.degree)
            }
            is ImageCropIntent.Clear -> setState { createInitialState() }
        }
    }

    /**
     * Reset leaves the state untouched and only emits the Reset effect, whereas Clear rebuilds the
     * initial state.
     */
    fun processReset() {
        sendEffect {
            ImageCropEffect.Reset
        }
    }
}
