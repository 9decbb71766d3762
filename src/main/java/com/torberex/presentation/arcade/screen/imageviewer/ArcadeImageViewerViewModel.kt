/*
 * Turns viewer intents into state updates through setState copies of the current state. SetUp
 * stores the image, and each RotateClicked adds 90 degrees to the rotation, wrapping at 360. No
 * effects are emitted by this code.
 */
package com.torberex.presentation.arcade.screen.imageviewer

import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.model.BoxingImage

class ArcadeImageViewerViewModel :
    MVIViewModel<ArcadeImageViewerIntent, ArcadeImageViewerState, ArcadeImageViewerEffect>() {

    override fun createInitialState(): ArcadeImageViewerState {
        return ArcadeImageViewerState()
    }

    override suspend fun processIntent(intent: ArcadeImageViewerIntent) {
        when (intent) {
            is ArcadeImageViewerIntent.SetUp -> initialize(intent.image)
            ArcadeImageViewerIntent.RotateClicked -> {
                setState {
                    // Starting from 270, adding 90 gives 360, and rem 360 brings the value back to
                    // 0. The rotation therefore cycles through 0, 90, 180 and 270 and never goes
                    // past 270.
                    copy(rotationDegree = (rotationDegree + ROTATION_DEGREE).rem(MAX_ROTATION_DEGREE))
                }
            }
        }
    }

    /**
     * Only the image is replaced, so any rotation already applied is kept.
     */
    private fun initialize(image: BoxingImage) {
        setState { copy(image = image) }
    }

    companion object {
        private const val MAX_ROTATION_DEGREE = 360
        private const val ROTATION_DEGREE = 90
    }
}
