/*
 * Lists the one-off effects the text translation screen can emit, as a sealed set of ViewEffect
 * cases, so a when over them must handle each one. Cases holding one value are inline value
 * classes, cases with no data are data objects, and the navigation cases bundle language ids and
 * text for the next screen.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.Warnings
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.translate.model.TranslateDestination

sealed interface TextTranslateEffect : ViewEffect {
    /**
     * As an inline value class, the warning is usually passed without a separate wrapper object.
     */
    @JvmInline
    value class ShowWarning(val warning: Warnings) : TextTranslateEffect

    @JvmInline
    value class ShareMessage(val message: String) : TextTranslateEffect

    data object ShowDuplicateChineseLanguageDialog : TextTranslateEffect
    data object ShowNotSupportedLanguageDialog : TextTranslateEffect
    data object ShowEmptyTranslatorAlert : TextTranslateEffect
    data object ShowVerifyEmailDialog : TextTranslateEffect
    data object ShowExpiredDialog : TextTranslateEffect

    data class NavigateToLanguagePicker(
        val languagePair: LanguagePairUiModel,
        val clickFrom: ClickFrom
    ) : TextTranslateEffect

    data class NavigateToTranslationResult(
        val fromLangId: Int,
        val toLangId: Int,
        val content: String,
        val translation: String,
    ) : TextTranslateEffect

    /**
     * Carries the input text, both language ids, and the Aiplus flags and tone string together for
     * the chosen destination.
     */
    data class NavigateToTrDestination(
        val destination: TranslateDestination,
        val content: String,
        val fromLangId: Int,
        val toLangId: Int,
        val isAiplusAvailable: Boolean,
        val aiplusToneInfo: String,
        val isAiplusResultReceived: Boolean,
    ) : TextTranslateEffect

    data object NavigateToAiplusGuide : TextTranslateEffect
    data object NavigateToAuth : TextTranslateEffect
    data object NavPopback : TextTranslateEffect
    data object OnClearFocus : TextTranslateEffect
}
