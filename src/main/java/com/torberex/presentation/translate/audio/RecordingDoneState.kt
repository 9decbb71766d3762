/*
 * Reducer that marks the recording as done on the captured Success snapshot, ignoring the incoming
 * state.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.translate.model.RecordingState

internal class RecordingDoneState(
    private val currentState: AudioTranslationState.Success
) : (AudioTranslationState) -> AudioTranslationState {

    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        return currentState.copy(recordState = RecordingState.RecordingDone)
    }
}
