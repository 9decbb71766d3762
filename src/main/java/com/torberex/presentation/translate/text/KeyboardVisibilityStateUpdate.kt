/*
 * A state reducer that ignores the state passed in and returns the captured Loaded copy with
 * isKeyboardVisible set to false.
 */
package com.torberex.presentation.translate.text

class KeyboardVisibilityStateUpdate(
    private val loaded: TextTranslateState.Loaded
) : (TextTranslateState) -> TextTranslateState {

    override fun invoke(state: TextTranslateState): TextTranslateState {
        return loaded.copy(
            isKeyboardVisible = false
        )
    }
}
