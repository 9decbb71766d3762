/*
 * Reducer that returns a copy of the play state with isLoading set to false and every other field
 * unchanged.
 */
package com.torberex.presentation.arcade.play

object ClearLoading : (ArcadePlayState) -> ArcadePlayState {
    override fun invoke(state: ArcadePlayState): ArcadePlayState {
        return state.copy(isLoading = false)
    }
}
