/*
 * Reducer for each volume sample while recording. It moves the displayed volume five units toward
 * the measured level, clamps it to 0..100, and records the elapsed time on the captured snapshot.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.translate.model.RecordingState
import kotlin.ranges.coerceIn

internal class RecordingVolumeState(
    private val currentState: AudioTranslationState.Success,
    private val recordingTime: Float,
    private val volume: Int
) : (AudioTranslationState) -> AudioTranslationState {

    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        // The record state must be Recording, otherwise the cast throws ClassCastException.
        val currentVolume = (currentState.recordState as RecordingState.Recording).currentVolume
        val activeChange = currentVolume + 5
        val idleChange = currentVolume - 5
        // Step the displayed volume toward the measured one
        val changedVolume = if (currentVolume < volume) activeChange else idleChange

        // Equal values step down, so displayed 40 with measured 40 gives 35; displayed 98 with
        // measured 100 gives 103, clamped to 100.
        return currentState.copy(
            recordState = (currentState.recordState as RecordingState.Recording)
                .copy(currentVolume = changedVolume.coerceIn(0, 100)),
            recordingTime = recordingTime
        )
    }
}
