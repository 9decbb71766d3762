/*
 * Builds the effect that returns to audio translation. It copies the view model's debounce and
 * throttle durations and the captured state's Aiplus availability and selected tone index.
 */
package com.torberex.presentation.translate.audio.result

class ProcessResetRecordEffect(
    private val viewModel: AudioTranslationResultViewModel,
    private val successState: AudioTranslationResultState.Success
) : () -> AudioTranslationResultEffect {
    override fun invoke(): AudioTranslationResultEffect {
        return AudioTranslationResultEffect.NavigateToAudioTranslation(
            viewModel.debounceDuration,
            viewModel.throttleDuration,
            successState.isAiplusAvailable,
            successState.selectedToneIndex
        )
    }
}
