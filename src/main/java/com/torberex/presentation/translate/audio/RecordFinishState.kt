/*
 * Reducer that stores the finished recording's elapsed time in the captured Success snapshot.
 */
package com.torberex.presentation.translate.audio

internal class RecordFinishState(
    private val currentState: AudioTranslationState.Success,
    private val passedTime: Float
) : (AudioTranslationState) -> AudioTranslationState {

    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        // Dividing by 1000 scales the value, so a passedTime of 2500 is stored as 2.5.
        return currentState.copy(recordingTime = passedTime / 1000)
    }
}
