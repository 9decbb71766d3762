/*
 * Models the audio translation screen as Loading, Error, or Success holding recording,
 * speech-to-text and translation data. Success also derives display flags and texts from its own
 * fields, so the UI reads them rather than computing them.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.mvi.ViewState
import com.torberex.domain.LanguageConst
import com.torberex.presentation.common.Const.MaxRecordTimeInMillis
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.RecordingState

sealed interface AudioTranslationState : ViewState {
    data object Loading : AudioTranslationState
    data object Error : AudioTranslationState

    data class Success(
        val recordedAudioLength: Int = 0,
        val recordState: RecordingState = RecordingState.Idle,
        val systemLangId: Int = LanguageConst.English.id,
        val languagePair: LanguagePairUiModel = LanguagePairUiModel(
            from = EMPTY_LANGUAGE.toUiModel(),
            to = EMPTY_LANGUAGE.toUiModel()
        ),
        val sttResult: String = "",
        val translation: String = "",
        val recordingTime: Float = 0f,
        val isAiplusAvailable: Boolean = false,
        val selectedToneIndex: Int = 0,
        val tones: List<String> = emptyList(),
        val applicationId: String = "",
    ) : AudioTranslationState {

        /**
         * Status text shows only while Idle, and the STT layout needs recognized text and a
         * non-Idle state, so both are never visible together.
         */
        val visibleStatusText get() = recordState is RecordingState.Idle
        val visibleSttLayout get() = sttResult.isNotEmpty() && recordState !is RecordingState.Idle
        /**
         * Uses the default locale with one decimal, e.g. 3.27f becomes "3.3".
         */
        val currentRecordingTime get() = String.format("%.1f", recordingTime)

        val timerEndText: String
            get() {
                val unit = when (systemLangId) {
                    LanguageConst.Korean.id -> "초"
                    LanguageConst.SimplifiedChinese.id -> "秒"
                    else -> "Sec"
                }

                // Maximum recording time of 15000 ms, shown in seconds
                val timerMax = String.format("%.1f", MaxRecordTimeInMillis / 1000f)
                // With the 15000 ms maximum and Korean system language this yields " / 15.0 초";
                // any other unmatched id falls back to "Sec".
                return " / $timerMax $unit"
            }

    }
}
