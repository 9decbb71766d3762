/*
 * Reducer that switches the record state to cancelled, always copying the captured Success
 * snapshot rather than the state handed in.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.translate.model.RecordingState

internal class CancelRecordingState(
    private val currentState: AudioTranslationState.Success
) : (AudioTranslationState) -> AudioTranslationState {

    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        // The invoke argument is ignored, so any fields changed after this reducer was built are
        // overwritten.
        return currentState.copy(recordState = RecordingState.RecordingCancel)
    }
}
