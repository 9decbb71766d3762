/*
 * Closed set of priced language services; each variant has an id and unit price, plus a language
 * pair or a single language.
 */
package com.torberex.domain.model.language

import com.torberex.domain.model.DomainModel

/**
 * Being sealed, a `when` over it can cover all three variants without an else branch.
 */
sealed interface ProLanguage: DomainModel {
    val id: Long
    val unitPrice: Int

    data class Translate(
        override val id: Long,
        override val unitPrice: Int,
        val fromLanguage: LanguageInfoEntity,
        val toLanguage: LanguageInfoEntity,
    ) : ProLanguage

    /**
     * Proofread takes one language, not a pair.
     */
    data class Proofread(
        override val id: Long,
        override val unitPrice: Int,
        val language: LanguageInfoEntity,
    ) : ProLanguage

    data class Video(
        override val id: Long,
        override val unitPrice: Int,
        val fromLanguage: LanguageInfoEntity,
        val toLanguage: LanguageInfoEntity,
    ) : ProLanguage
}
