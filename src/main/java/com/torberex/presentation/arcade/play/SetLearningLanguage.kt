/*
 * Reducer that records a new learning language id and sets isLoading to true in a single copy,
 * leaving other fields unchanged.
 */
package com.torberex.presentation.arcade.play

class SetLearningLanguage(
    private val learningLanguageId: Int,
) : (ArcadePlayState) -> ArcadePlayState {
    override fun invoke(state: ArcadePlayState): ArcadePlayState {
        return state.copy(
            isLoading = true,
            learningLanguageId = learningLanguageId,
        )
    }
}
