/*
 * State update that copies a captured Success state with new recognized text. The state passed in
 * is ignored, so every other field comes from the snapshot.
 */
package com.torberex.presentation.translate.audio

class AudioTranslationSttResultStateUpdate(
    private val currentStateIf: AudioTranslationState.Success,
    private val sttResult: String
) : (AudioTranslationState) -> AudioTranslationState {
    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        return currentStateIf.copy(sttResult = sttResult)
    }
}
