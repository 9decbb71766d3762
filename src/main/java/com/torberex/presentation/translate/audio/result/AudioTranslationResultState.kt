/*
 * Defines the view states of the audio translation result screen: Loading, Error, or Success.
 * Success carries the recording, the recognized and edited text, the translation, romanization and
 * tone choices, dialog flags and the user. It also builds a playback-time label from its duration,
 * play position and system language.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.mvi.ViewState
import com.torberex.domain.LanguageConst
import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.RecordingState

sealed interface AudioTranslationResultState : ViewState {

    data object Loading : AudioTranslationResultState

    data object Error : AudioTranslationResultState

    /**
     * Every field has a default, so Success() builds a valid empty state; the default translation
     * uses -1 for both integer fields.
     */
    data class Success(
        val duration: Float = 0f,
        val sttResult: String = "",
        val recordingFilePath: String = "",
        val currentPlayPosition: Float = 0.0f,
        val input: String = "",
        val prevAiplusInput: String = "",
        val trInfo: TranslationUiModel = TranslationUiModel(0L, "", -1, -1, "", ""),
        val isContentRomanizeClicked: Boolean = false,
        val isTrRomanizeClicked: Boolean = false,
        val similarTranslations: List<TranslationUiModel> = emptyList(),
        val recordState: RecordingState = RecordingState.ResultIdle,
        val systemLangId: Int = LanguageConst.English.id,
        val languagePair: LanguagePairUiModel = LanguagePairUiModel(EMPTY_LANGUAGE.toUiModel(), EMPTY_LANGUAGE.toUiModel()),
        val isKeyboardVisible: Boolean = false,
        val isAiplusAvailable: Boolean = false,
        val isAiplusTranslating: Boolean = false,
        val userEntity: UserEntity = UserEntity.GuestEntity,
        val selectedToneIndex: Int = 0,
        val tones: List<String> = emptyList(),
        val showDeleteWarningDialogNotAgainChecked: Boolean = false,
        val showModifyWarningDialogNotAgainChecked: Boolean = false,
        val isDoneClicked: Boolean = false,
    ): AudioTranslationResultState {
        // Elapsed and total playback seconds, followed by a unit in the system language
        val currentPlayTime: String
            get() {
                // Both duration and currentPlayPosition are divided by 1000, so a duration of 4500
                // becomes 4.5 seconds.
                val maxSecond = duration / 1000
                var currentSecondPrev = currentPlayPosition / 1000
                // Clamps elapsed time to the total so the label never shows more than the
                // duration; a position of 5200 against 4500 shows 4.5.
                if (currentSecondPrev > maxSecond) currentSecondPrev = maxSecond
                // Formats with one decimal in the default locale, so the decimal separator can
                // vary by device.
                val currentSecond = String.format("%.1f", currentSecondPrev)
                // Korean and Simplified Chinese system languages get their own unit; every other
                // id falls back to "Sec".
                val unit = if (systemLangId == LanguageConst.Korean.id) {
                    "초"
                } else if (systemLangId == LanguageConst.SimplifiedChinese.id) {
                    "秒"
                } else {
                    "Sec"
                }
                val durationStr = String.format("%.1f", maxSecond)
                // For example, a position of 2300 and a duration of 4500 give "2.3 / 4.5 Sec".
                return "$currentSecond / $durationStr $unit"
            }
    }
}
