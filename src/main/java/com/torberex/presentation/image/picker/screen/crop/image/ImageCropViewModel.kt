/*
 * Turns crop screen intents into state updates or one-shot effects. Rotation and the edited flag
 * live in state. Camera, done and undo requests go out as effects for the screen to act on.
 * Initialize restores the default state.
 */
package com.torberex.presentation.image.picker.screen.crop.image

import com.torberex.core.mvi.MVIViewModel

class ImageCropViewModel : MVIViewModel<ImageCropIntent, ImageCropState, ImageCropEffect>() {

    override fun createInitialState(): ImageCropState {
        return ImageCropState()
    }

    override suspend fun processIntent(intent: ImageCropIntent) {
        when (intent) {
            is ImageCropIntent.Initialize -> {
                setState { createInitialState() }
            }

            is ImageCropIntent.RotateClicked -> {
                // Rotates 90 degrees counter-clockwise
                setState { copy(rotateDegree =  (rotateDegree + 270) % 360) }
            }

            is ImageCropIntent.SetRotateDegree -> {
                // Stored as given, without the modulo that rotate applies (rotate takes 0 to 270,
                // then to 180).
                setState { copy(rotateDegree =  intent.rotateDegree) }
            }

            is ImageCropIntent.CameraClicked -> {
                setEffect { ImageCropEffect.NavigateCamera }
            }

            is ImageCropIntent.Reset -> {
                processReset()
            }

            is ImageCropIntent.DoneClicked -> {
                setEffect { ImageCropEffect.Done }
            }

            is ImageCropIntent.ImageEdited -> {
                setState { copy(isEdited = true) }
            }
        }
    }

    private fun processReset() {
        // Reset changes no state here, so rotation and the edited flag stay until the collector of
        // Undo acts.
        setEffect { ImageCropEffect.Undo }
    }
}
