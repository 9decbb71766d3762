/*
 * Reducer that returns the captured Success snapshot with its record state reset to Idle, ignoring
 * the incoming state.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.translate.model.RecordingState

internal class IdleRecordingState(
    private val currentState: AudioTranslationState.Success
) : (AudioTranslationState) -> AudioTranslationState {

    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        return currentState.copy(recordState = RecordingState.Idle)
    }
}
