/*
 * Models a store item cut as one of two sealed variants, so a `when` over them is exhaustive; both
 * share product id, cut id and system language.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity

sealed interface StoreItemCutEntity : DomainModel {
    val productId: Int
    val cutId: Int
    val systemLanguage: LanguageInfoEntity

    /**
     * The Web variant adds only a url string.
     */
    data class Web(
        override val productId: Int,
        override val cutId: Int,
        override val systemLanguage: LanguageInfoEntity,
        val url: String
    ) : StoreItemCutEntity

    /**
     * The Image variant adds an image url, cut translations, a canTranslate flag and its
     * translated languages.
     */
    data class Image(
        override val productId: Int,
        override val cutId: Int,
        override val systemLanguage: LanguageInfoEntity,
        val translations: List<CutTranslationEntity>,
        val canTranslate: Boolean,
        val imageUrl: String,
        val translatedLanguages: List<LanguageInfoEntity>
    ) : StoreItemCutEntity
}
