package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity

/**
 * One cut of a store item's detail: a web page, or an image that users may translate.
 */
sealed interface StoreItemCut : DomainModel {
    val productId: Int
    val cutId: Int
    val systemLanguage: LanguageInfoEntity

    data class Web(
        override val productId: Int,
        override val cutId: Int,
        override val systemLanguage: LanguageInfoEntity,
        val url: String
    ) : StoreItemCut

    data class Image(
        override val productId: Int,
        override val cutId: Int,
        override val systemLanguage: LanguageInfoEntity,
        val translations: List<CutTranslation>,
        val canTranslate: Boolean,
        val imageUrl: String,
        val translatedLanguages: List<LanguageInfoEntity>
    ) : StoreItemCut
}
