/*
 * Reducer that sets both speech playback flags to false, whatever their previous values.
 */
package com.torberex.presentation.translate.text

class ResetTtsPlayingState: (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState) = state.copy(
        isFromTtsPlaying = false,
        isToTtsPlaying = false
    )
}
