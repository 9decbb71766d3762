/*
 * Reducer that flips source playback and always clears target playback, so the two flags are never
 * both true afterward.
 */
package com.torberex.presentation.translate.text

class ToggleFromTtsState : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState) = state.copy(
        isFromTtsPlaying = !state.isFromTtsPlaying,
        isToTtsPlaying = false
    )
}
