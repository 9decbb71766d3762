/*
 * Reducer that sets showKeyboard to the flag given at construction and keeps all other fields.
 */
package com.torberex.presentation.translate.text

class KeyboardVisibilityState(
    private val isVisible: Boolean
) : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState): TextTranslationState = state.copy(
        showKeyboard = isVisible
    )
}
