/*
 * Turns a language detection result into a detected language and a warning, then pushes both into
 * the view model through DetectLanguageResultUpdate. A NotDetected result falls back to the
 * default source language. The warning is checked against the target of the language pair in the
 * snapshot given at construction.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.translate.LanguageDetectionResult
import com.torberex.presentation.common.Warnings

internal class DetectLanguageResultHandler(
    private val currentStateIf: AiPlusHomeState.Loaded,
    private val viewModel: AiPlusHomeViewModel
) {
    operator fun invoke(result: LanguageDetectionResult) {
        val detectedLanguage: LanguageInfoEntity = when(result) {
            is LanguageDetectionResult.Detected -> result.language
            is LanguageDetectionResult.NotDetected -> DEFAULT_TRANSLATION_FROM_LANGUAGE
        }

        // The default language also serves as the not-detected marker, so a Detected result equal
        // to it still gives LanguageNotDetected. For example, target id 5 with detected id 5 gives
        // SameLanguage.
        val warningType = if (detectedLanguage == DEFAULT_TRANSLATION_FROM_LANGUAGE) {
            Warnings.LanguageNotDetected
        } else if (detectedLanguage.id == currentStateIf.languagePair.to.id) {
            Warnings.SameLanguage
        } else {
            Warnings.None
        }

        (viewModel.state.value as? AiPlusHomeState.Loaded)?.let {
            viewModel.setState(
                DetectLanguageResultUpdate(
                    currentStateIf = it,
                    detectedLanguage = detectedLanguage,
                    warningType = warningType
                )
            )
        }
    }
}
