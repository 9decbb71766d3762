/*
 * Models language detection as two outcomes: a detected language or none.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity

/**
 * Sealed, so a when over Detected and NotDetected is exhaustive.
 */
sealed interface LanguageDetectionResult : DomainModel {
    data class Detected(
        val language: LanguageInfoEntity
    ) : LanguageDetectionResult

    object NotDetected : LanguageDetectionResult
}
