/*
 * Sets the processing flag while a skip runs; other fields stay unchanged.
 */
package com.torberex.presentation.arcade.play

internal object SkipStarted : (ArcadePlayState) -> ArcadePlayState {

    override fun invoke(state: ArcadePlayState) = state.copy(
        isProcessing = true
    )
}
