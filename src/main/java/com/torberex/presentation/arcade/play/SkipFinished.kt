/*
 * Clears the processing flag once a skip ends; other fields stay unchanged.
 */
package com.torberex.presentation.arcade.play

internal object SkipFinished : (ArcadePlayState) -> ArcadePlayState {

    override fun invoke(state: ArcadePlayState) = state.copy(
        isProcessing = false
    )
}
