/*
 * Builds a transformer that resets a result screen to a blank origin: no input, an empty
 * translation model, no similar translations, and recording back at result-idle.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.translate.model.RecordingState

/**
 * The lambda ignores its argument, so any state changes made after the snapshot was captured are
 * replaced.
 */
internal fun clearOriginTextReducer(
    success: AudioTranslationResultState.Success
): (AudioTranslationResultState) -> AudioTranslationResultState = {
    success.copy(
        input = "",
        trInfo = TranslationUiModel(),
        similarTranslations = emptyList(),
        recordState = RecordingState.ResultIdle
    )
}
