/*
 * Converts a language-detection response into the domain LanguageDetection.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.util.LanguageDetectionResponse
import com.torberex.domain.model.translate.LanguageDetection

val LanguageDetectionResponseMapper: Mapper<LanguageDetectionResponse, LanguageDetection> =
    Mapper {
        // The response id becomes languageId; every other field is copied unchanged.
        LanguageDetection(languageId = it.id, code = it.code, origin = it.origin, name = it.name, confidence = it.confidence)
    }
