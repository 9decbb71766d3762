package com.torberex.presentation.translate.audio.result

import com.torberex.domain.enums.SttEngineType
import com.torberex.presentation.translate.model.TranslateDestination

/**
 * Tone falls back to the first one when AI+ is off or the index is out of range, so tones must be
 * non-empty. isModified means the AI+ job finished without cancellation.
 */
private fun navigateToDestinationEffect(
    destination: TranslateDestination,
    success: AudioTranslationResultState.Success,
    viewModel: AudioTranslationResultViewModel,
): () -> AudioTranslationResultEffect = {
    AudioTranslationResultEffect.NavigateToTrDestination(
        destination = destination,
        recordingFilePath = success.recordingFilePath,
        originText = success.input,
        sttEngineType = SttEngineType.GOOGLE,
        fromId = success.languagePair.from.id,
        toId = success.languagePair.to.id,
        isAIPlused = success.isAiplusAvailable,
        selectedTone = (success.tones.getOrNull(success.selectedToneIndex)
            ?.takeIf { success.isAiplusAvailable } ?: success.tones.first()),
        isModified = viewModel.aiplusJob?.isCompleted == true
                && viewModel.aiplusJob?.isCancelled == false
    )
}
