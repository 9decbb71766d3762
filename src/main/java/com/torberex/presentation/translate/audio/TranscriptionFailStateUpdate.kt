/*
 * Resets a captured Success state after a failed transcription. Recording returns to Idle, and the
 * recognized text and the translation are both cleared to empty strings. The state passed in is
 * ignored.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.translate.model.RecordingState

class TranscriptionFailStateUpdate(
    private val currentStateIf: AudioTranslationState.Success
) : (AudioTranslationState) -> AudioTranslationState {
    override fun invoke(
        setState: AudioTranslationState
    ): AudioTranslationState {
        return currentStateIf.copy(
            recordState = RecordingState.Idle,
            sttResult = "",
            translation = ""
        )
    }
}
