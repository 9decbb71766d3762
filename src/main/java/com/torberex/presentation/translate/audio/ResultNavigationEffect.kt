/*
 * Builds the navigation effect to the result screen from a transcription, its audio file, elapsed
 * time, view model timing settings and the current tone and availability flags.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.stt.TranscriptionResult
import java.io.File

internal class ResultNavigationEffect(
    private val result: TranscriptionResult,
    private val file: File,
    private val passedTime: Float,
    private val viewModel: AudioTranslationViewModel,
    private val currentState: AudioTranslationState.Success
) : () -> AudioTranslationEffect {

    override fun invoke(): AudioTranslationEffect {
        // Arguments are positional, so their order must match the effect's constructor parameters.
        return AudioTranslationEffect.NavigateToAudioTranslationResult(
            result.transcription.value,
            file.absolutePath,
            passedTime,
            viewModel.debounceDuration,
            viewModel.throttleDuration,
            currentState.isAiplusAvailable,
            currentState.selectedToneIndex
        )
    }
}
