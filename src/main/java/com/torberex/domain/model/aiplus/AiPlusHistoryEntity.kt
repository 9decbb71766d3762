/*
 * Domain model of one history record: source text, its translation, language pair and document
 * type.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguagePair

data class AiPlusHistoryEntity(
    val origin: String,
    val translation: String,
    val languagePair: LanguagePair,
    val docType: String
) : DomainModel
