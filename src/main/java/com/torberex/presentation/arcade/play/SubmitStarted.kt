/*
 * Sets the processing flag while a submission runs; other fields are kept.
 */
package com.torberex.presentation.arcade.play

internal object SubmitStarted : (ArcadePlayState) -> ArcadePlayState {

    override fun invoke(state: ArcadePlayState) = state.copy(
        isProcessing = true
    )
}
