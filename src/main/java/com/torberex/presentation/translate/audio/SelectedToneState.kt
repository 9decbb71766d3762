/*
 * Reducer that records the chosen tone index on the captured Success snapshot.
 */
package com.torberex.presentation.translate.audio

internal class SelectedToneState(
    private val currentState: AudioTranslationState.Success,
    private val selectedToneIndex: Int
) : (AudioTranslationState) -> AudioTranslationState {

    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        return currentState.copy(selectedToneIndex = selectedToneIndex)
    }
}
