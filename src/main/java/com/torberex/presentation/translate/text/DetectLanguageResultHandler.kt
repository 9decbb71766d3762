/*
 * Maps a language detection result to a source language and hands it to the view model.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.model.translate.LanguageDetectionResult

class DetectLanguageResultHandler(
    private val viewModel: TextTranslationViewModel
) {
    suspend operator fun invoke(result: LanguageDetectionResult) {
        val language = when (result) {
            // When nothing is detected, the domain's default source language is used instead.
            LanguageDetectionResult.NotDetected -> DEFAULT_TRANSLATION_FROM_LANGUAGE
            is LanguageDetectionResult.Detected -> result.language
        }
        viewModel.updateStateWithLanguageDetection(language)
    }
}
