/*
 * Reducer that flips guide visibility, so applying it twice returns the original value.
 */
package com.torberex.presentation.arcade.play

object ToggleGuide : (ArcadePlayState) -> ArcadePlayState {
    override fun invoke(state: ArcadePlayState): ArcadePlayState {
        return state.copy(isGuideVisible = !state.isGuideVisible)
    }
}
