/*
 * Reducer that restores the captured Success snapshot unchanged after a transcription error.
 */
package com.torberex.presentation.translate.audio

internal class TranscribeErrorState(
    private val currentState: AudioTranslationState.Success
) : (AudioTranslationState) -> AudioTranslationState {

    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        return currentState
    }
}
