/*
 * State update that sets a new Recording state on a captured Success state. The state passed to
 * invoke is ignored, so every other field comes from that snapshot.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.translate.model.RecordingState

class AudioTranslationRecordingStateUpdate(
    private val currentStateIf: AudioTranslationState.Success
) : (AudioTranslationState) -> AudioTranslationState {
    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        return currentStateIf.copy(recordState = RecordingState.Recording())
    }
}
