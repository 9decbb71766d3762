/*
 * Reducer that returns a copy of the play state with isLoading set to true.
 */
package com.torberex.presentation.arcade.play

object SetReporting : (ArcadePlayState) -> ArcadePlayState {
    override fun invoke(state: ArcadePlayState): ArcadePlayState {
        return state.copy(isLoading = true)
    }
}
