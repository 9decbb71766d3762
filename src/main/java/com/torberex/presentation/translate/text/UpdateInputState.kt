/*
 * Replaces the input text and resets inputToRecommend to an empty string in the same copy.
 */
package com.torberex.presentation.translate.text

class UpdateInputState(
    private val newInput: String
) : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState): TextTranslationState = state.copy(
        input = newInput,
        inputToRecommend = ""
    )
}
