package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

/**
 * Result of a translation request.
 *
 * @property aiTranslation AI translation
 * @property similarTranslations Similar translations
 */
data class TranslationResult(
        val aiTranslation: Translation = Translation(),
        val similarTranslations: List<Translation> = emptyList()
) : DomainModel
