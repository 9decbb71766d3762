/*
 * Declares every effect, each a ViewEffect, that the audio translation result flow can hand to its
 * view: navigation targets, dialogs, a share request and warnings. The interface is sealed, so a
 * `when` over it can cover all cases without an else branch. Objects carry no data, data classes
 * bundle what their target needs, and value classes wrap a single payload.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.enums.SttEngineType
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.Warnings
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.AudioTrWarningPurpose
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.translate.model.TranslateDestination
import kotlin.jvm.JvmInline

sealed interface AudioTranslationResultEffect : ViewEffect {
    data object NavigateToLogin : AudioTranslationResultEffect

    /**
     * Carries the STT text, audio file path, engine type, language ids and AI-plus state so the
     * chosen destination can continue from this result.
     */
    data class NavigateToTrDestination(
        val destination: TranslateDestination,
        val filePath: String,
        val sttText: String,
        val sttType: SttEngineType,

        val fromLangId: Int,
        val toLangId: Int,

        val isAiplusAvailable: Boolean,
        val aiplusToneInfo: String,
        val isAiplusResultReceived: Boolean,
    ) : AudioTranslationResultEffect

    data class NavigateToLanguagePicker(
        val pair: LanguagePairUiModel,
        val clickFrom: ClickFrom,
    ) : AudioTranslationResultEffect

    data object NavigateToAiplusGuide : AudioTranslationResultEffect

    data class NavigateToAudioTranslation(
        val debounceDuration: Long,
        val throttleDuration: Long,
        val isAiplusAvailable: Boolean,
        val aiplusToneIndex: Int,
    ) : AudioTranslationResultEffect

    data class ShowEmptyTranslatorAlert(
        val fromLanguageOrigin: String,
        val toLanguageOrigin: String,
    ) : AudioTranslationResultEffect {
        /**
         * Recomputed on each read by filling the "no_translator_app" LangSet string with the two
         * origins; being outside the constructor, it takes no part in equals or hashCode.
         */
        val message: String
            get() = LangSet["no_translator_app"].replaceLangSet(
                fromLanguageOrigin,
                toLanguageOrigin
            )
    }

    data object ShowExpiredDialog : AudioTranslationResultEffect

    data object ShowDuplicateChineseLanguageDialog : AudioTranslationResultEffect

    data object NavigateToAccountInfo : AudioTranslationResultEffect

    /**
     * When handled through the sealed interface type, these inline classes are boxed, so inlining
     * saves nothing on that path.
     */
    @JvmInline
    value class NavigateToTrResultFullScreen(val deeplink: DeepLink.TranslateResult) :
        AudioTranslationResultEffect

    @JvmInline
    value class Share(val message: String) : AudioTranslationResultEffect

    @JvmInline
    value class ShowWarning(val warning: Warnings) : AudioTranslationResultEffect

    @JvmInline
    value class ShowWarningDialog(val purpose: AudioTrWarningPurpose) : AudioTranslationResultEffect
}
