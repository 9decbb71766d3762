/*
 * Mirror of the source toggle: flips target playback and forces source playback to false.
 */
package com.torberex.presentation.translate.text

class ToggleToTtsState : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState) = state.copy(
        isFromTtsPlaying = false,
        isToTtsPlaying = !state.isToTtsPlaying
    )
}
