/*
 * Clears the processing flag once a submission ends; other fields are kept.
 */
package com.torberex.presentation.arcade.play

internal object SubmitFinished : (ArcadePlayState) -> ArcadePlayState {

    override fun invoke(state: ArcadePlayState) = state.copy(
        isProcessing = false
    )
}
