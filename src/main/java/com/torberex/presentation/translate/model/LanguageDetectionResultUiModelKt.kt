/*
 * Maps the domain detection result onto the presentation sealed type case by case.
 */
package com.torberex.presentation.translate.model

import com.torberex.domain.model.translate.LanguageDetectionResult
import com.torberex.presentation.common.model.toUiModel

fun LanguageDetectionResult.toUiModel(): LanguageDetectionResultUiModel {
    return when (this) {
        LanguageDetectionResult.NotDetected -> LanguageDetectionResultUiModel.NotDetected
        is LanguageDetectionResult.Detected -> LanguageDetectionResultUiModel.Detected(
            language = language.toUiModel()
        )
    }
}
