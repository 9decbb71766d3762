/*
 * Defines the closed set of one-off effects the text translation screen emits through the
 * ViewEffect contract. Cases with no data are data objects, cases with one value are inline value
 * classes, and cases with several fields are data classes. A when expression over this sealed
 * interface is exhaustive only when every case is covered.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.translate.model.TranslateDestination

sealed interface TextTranslationEffect : ViewEffect {
    data object Finish : TextTranslationEffect
    data object HideKeyboard : TextTranslationEffect
    data object NavigateToLogin : TextTranslationEffect
    data object NavigateAccountInfo : TextTranslationEffect
    data object PublishLanguageChangeEvent : TextTranslationEffect
    data object ShowDuplicateChineseLanguage : TextTranslationEffect
    data object StopTts : TextTranslationEffect

    /**
     * Referenced as a TextTranslationEffect, this value class is boxed, so the inline wrapping
     * saves no allocation there.
     */
    @JvmInline
    value class NavigateToAiPlus(val content: String) : TextTranslationEffect

    @JvmInline
    value class NavigateToTranslationResult(
        val deeplink: DeepLink.TranslateResult
    ) : TextTranslationEffect

    @JvmInline
    value class UpdateInput(
        val text: String
    ) : TextTranslationEffect

    data class NavigateToLanguagePicker(
        val languagePair: LanguagePair,
        val clickFrom: ClickFrom
    ) : TextTranslationEffect

    data class PlayTts(
        val text: String,
        val languageCode: String
    ) : TextTranslationEffect

    data class ShowEmptyTranslatorAlert(
        val fromLanguageOrigin: String,
        val toLanguageOrigin: String
    ) : TextTranslationEffect

    /**
     * Carries the language ids as plain ints next to the content, unlike NavigateToLanguagePicker,
     * which passes a whole LanguagePair.
     */
    data class NavigateToTrDestination(
        val destination: TranslateDestination,
        val content: String,
        val fromLangId: Int,
        val toLangId: Int
    ) : TextTranslationEffect

    @JvmInline
    value class Share(val message: String) : TextTranslationEffect
}
