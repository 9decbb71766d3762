/*
 * Builds a deferred navigation effect carrying the recording, the recognized text, both language
 * ids and the AI+ tone choice. The snapshot is fixed when the effect is built, but the view
 * model's AI+ job is read only when the effect is produced.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.enums.SttEngineType
import com.torberex.presentation.translate.model.TranslateDestination

internal fun navigateToDestinationEffect(
    destination: TranslateDestination,
    success: AudioTranslationResultState.Success,
    viewModel: AudioTranslationResultViewModel,
): () -> AudioTranslationResultEffect = {
    AudioTranslationResultEffect.NavigateToTrDestination(
        destination = destination,
        filePath = success.recordingFilePath,
        sttText = success.input,
        sttType = SttEngineType.GOOGLE,
        fromLangId = success.languagePair.from.id,
        toLangId = success.languagePair.to.id,
        isAiplusAvailable = success.isAiplusAvailable,
        aiplusToneInfo = (success.tones.getOrNull(success.selectedToneIndex)
            ?.takeIf { success.isAiplusAvailable } ?: success.tones.first()),
        isAiplusResultReceived = viewModel.aiplusJob?.isCompleted == true
                && viewModel.aiplusJob?.isCancelled == false
    )
}
