/*
 * Describes one detected language by id, code, origin, name and confidence score.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class LanguageDetectionEntity(
    val languageId: Int = -1,
    val code: String = "",
    val origin: String = "",
    val name: String = "",
    val confidence: Double = 0.0
) : DomainModel
