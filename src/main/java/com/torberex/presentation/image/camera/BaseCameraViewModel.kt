/*
 * Turns camera-screen intents into state changes and one-off effects. The flash button flips
 * isFlashOn, and the gallery button emits NavigateImagePicker. The shutter sets isLoading and
 * emits TakePhoto so the view performs the capture.
 */
package com.torberex.presentation.image.camera

import com.torberex.core.mvi.MVIViewModel

class BaseCameraViewModel : MVIViewModel<BaseCameraIntent, BaseCameraState, BaseCameraEffect>() {

    override fun createInitialState(): BaseCameraState {
        return BaseCameraState()
    }

    override suspend fun processIntent(intent: BaseCameraIntent) {
        when (intent) {
            // Each click inverts the flag, so it goes false, then true, then false.
            BaseCameraIntent.FlashClicked -> {
                setState {
                    copy(
                        isFlashOn = !isFlashOn
                    )
                }
            }

            BaseCameraIntent.GalleryClicked -> {
                setEffect {
                    BaseCameraEffect.NavigateImagePicker
                }
            }

            // Within this class only this branch clears isLoading, so it stays true until this
            // intent arrives.
            BaseCameraIntent.TakePhotoDone -> {
                setState {
                    copy(
                        isLoading = false
                    )
                }
            }

            BaseCameraIntent.TakePhotoStarted -> {
                processTakePhoto()
            }
        }
    }

    /**
     * Sets isLoading before emitting TakePhoto, so the state already shows a capture in progress
     * when the view reacts to the effect.
     */
    private fun processTakePhoto() {
        setState {
            copy(
                isLoading = true
            )
        }

        setEffect {
            BaseCameraEffect.TakePhoto
        }
    }
}
