package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

/**
 * @param languageId Language id
 * @param code Language code
 * @param origin Origin name of language
 * @param name Name of language
 * @param confidence Detected confidence
 */
data class LanguageDetection(
    val languageId: Int,
    val code: String,
    val origin: String,
    val name: String,
    val confidence: Double
) : DomainModel
