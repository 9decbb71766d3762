package com.torberex.domain.model.language

import com.torberex.domain.model.DomainModel
import java.io.Serializable

/**
 * The source and target language of a translation.
 */
data class LanguagePair(
    val from: LanguageInfoEntity,
    val to: LanguageInfoEntity
) : DomainModel, Serializable
