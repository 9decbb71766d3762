/*
 * Holds the image and rotation for an image viewer screen: initialize or a SetImage intent
 * replaces the image, and each RotateImage intent turns it a quarter turn.
 */
package com.torberex.presentation.arcade.imageviewer

import com.torberex.core.mvi.MVIViewModel
import com.torberex.presentation.common.model.BoxingImage

class ArcadeImageViewerViewModel :
    MVIViewModel<ArcadeImageViewerIntent, ArcadeImageViewerState, ArcadeImageViewerEffect>() {

    override fun createInitialState(): ArcadeImageViewerState {
        return ArcadeImageViewerState()
    }

    fun initialize(image: BoxingImage) {
        setState { copy(image = image) }
    }

    override suspend fun processIntent(intent: ArcadeImageViewerIntent) {
        when (intent) {
            // The modulo wraps the angle at 360, so it cycles 0, 90, 180, 270 and back, e.g. 270 +
            // 90 gives 0.
            ArcadeImageViewerIntent.RotateImage -> setState { copy(rotation = (rotation + ROTATION_DEGREE) % MAX_ROTATION_DEGREE) }
            is ArcadeImageViewerIntent.SetImage -> initialize(intent.image)
        }
    }

    companion object {
        private const val ROTATION_DEGREE = 90
        private const val MAX_ROTATION_DEGREE = 360
    }
}
