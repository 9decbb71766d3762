/*
 * Holds the UiState of the AiPlus home screen, either Loading or a Loaded snapshot of language
 * pair, input, result and translation text with their loading flags. Loaded derives its
 * visibility, completion, right-to-left and detection flags from these fields.
 * DEFAULT_TRANSLATION_FROM_LANGUAGE serves both as the auto-detect source choice and as the
 * not-yet-detected value of detectedLanguage.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.core.mvi.ViewState
import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.Warnings
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.LanguageDisplayType

sealed interface AiPlusHomeState : ViewState {
    data object Loading : AiPlusHomeState

    /**
     * Every field has a default, so Loaded() starts with both languages EMPTY_LANGUAGE,
     * maxInputSize -1 and all text empty.
     */
    data class Loaded(
        val languagePair: LanguagePair = LanguagePair(EMPTY_LANGUAGE, EMPTY_LANGUAGE),
        val maxInputSize: Int = -1,
        val input: String = "",
        val reqId: String = "",
        val result: String = "",
        val trResult: String = "",
        val docTypeList: List<String> = emptyList(),
        val selectedDocType: String? = null,
        val isLoading: Boolean = false,
        val isTrLoading: Boolean = false,
        val isOnDetecting: Boolean = false,
        val detectedLanguage: LanguageInfoEntity = DEFAULT_TRANSLATION_FROM_LANGUAGE,
        val warningType: Warnings = Warnings.None,
        val primaryClip: String = "",
        val hasInitialized: Boolean = false,
        val hasRequested: Boolean = false,
        val isResultRtl: Boolean = false,
        val copy: String = "",
    ) : AiPlusHomeState {
        // The translation section is hidden when any involved language has id 17
        val visibleTrSection: Boolean
            get() = languagePair.from.id != Const.LANG_ID_EN &&
                    languagePair.to.id != Const.LANG_ID_EN &&
                    detectedLanguage.id != Const.LANG_ID_EN

        /**
         * Done only once text has arrived and the flag is off: result "abc" with isLoading true
         * gives false, and an empty result gives false whatever isLoading is.
         */
        val isResultLoadingDone: Boolean
            get() = result.isNotEmpty() && !isLoading

        /**
         * Same rule for the translation result, paired with its own isTrLoading flag.
         */
        val isTrResultLoadingDone: Boolean
            get() = trResult.isNotEmpty() && !isTrLoading

        /**
         * After detection, shows the detected language's name with the localized "detected" label
         * in parentheses; otherwise shows the chosen source's name, which in auto-detect mode is
         * the default language's own name.
         */
        val fromLanguageName: String
            get() = if (isDetected) {
                "${detectedLanguage.displayName(LanguageDisplayType.AIPLUS)} (${LangSet.get("detected")})"
            } else {
                languagePair.from.displayName(LanguageDisplayType.AIPLUS)
            }

        // Language id 3 is treated as right-to-left
        val isInputRtl: Boolean
            get() {
                // Any detected language other than the default wins over languagePair.from, and
                // isDetectable is not checked here.
                return if (detectedLanguage != DEFAULT_TRANSLATION_FROM_LANGUAGE) {
                    detectedLanguage.id == Const.LANG_ID_AR
                } else {
                    languagePair.from.id == Const.LANG_ID_AR
                }
            }

        /**
         * Uses isNotBlank, so a clip of only whitespace hides the clipboard option.
         */
        val visibleClipboard: Boolean
            get() = primaryClip.isNotBlank()

        /**
         * Auto-detect mode is chosen by setting the source language to the default value itself.
         */
        val isDetectable: Boolean
            get() = languagePair.from == DEFAULT_TRANSLATION_FROM_LANGUAGE

        val isDetectableButNotDetected: Boolean
            get() = isDetectable && detectedLanguage == DEFAULT_TRANSLATION_FROM_LANGUAGE

        /**
         * This and isDetectableButNotDetected never hold together, and together they cover every
         * case where isDetectable holds.
         */
        val isDetected: Boolean
            get() = isDetectable && detectedLanguage != DEFAULT_TRANSLATION_FROM_LANGUAGE
    }
}
