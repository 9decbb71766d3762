/*
 * Lists the one-off effects the audio translation screen can emit. They form a sealed hierarchy,
 * so a `when` over them can cover every case.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.model.LanguagePairUiModel

sealed interface AudioTranslationEffect : ViewEffect {
    data object NavigateBack : AudioTranslationEffect
    /**
     * Carries the current language pair and which side, From or To, was tapped.
     */
    data class NavigateToLanguagePicker(
        val pair: LanguagePairUiModel,
        val clickFrom: ClickFrom
    ) : AudioTranslationEffect
    /**
     * Bundles the transcript, recording file path, duration and timing values for the result
     * screen, along with aiplus availability and the tone index.
     */
    data class NavigateToAudioTranslationResult(
        val sttResult: String,
        val recordingFilePath: String,
        val duration: Float,
        val debounceDuration: Long,
        val throttleDuration: Long,
        val isAiplusAvailable: Boolean,
        val aiplusToneIndex: Int
    ) : AudioTranslationEffect
    data object ShowTranscriptionFailDialog : AudioTranslationEffect
    /**
     * These data objects carry no fields and only mark when a beep should play.
     */
    data object OnStartRecordingBeep : AudioTranslationEffect
    data object OnEndRecordingBeep : AudioTranslationEffect
}
