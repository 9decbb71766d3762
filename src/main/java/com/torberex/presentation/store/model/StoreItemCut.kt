/*
 * Defines the presentation form of a store item cut, which is either an image cut with
 * translations and target languages or a web cut with a URL, and maps the domain entity into it.
 * The mapping picks the branch by entity subtype, copies ids and strings unchanged, and converts
 * each nested language or translation through its own toUiModel.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreItemCutEntity
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.toUiModel
import java.io.Serializable

/**
 * Sealed, so a when over a StoreItemCut can cover Image and Web without an else branch.
 */
sealed interface StoreItemCut : Serializable {
    val productId: Int
    val cutId: Int
    val systemLanguage: LanguageInfoUiModel

    data class Image(
        override val productId: Int,
        override val cutId: Int,
        override val systemLanguage: LanguageInfoUiModel,
        val translations: List<CutTranslation>,
        val canTranslate: Boolean,
        val imageUrl: String,
        val translatedLanguages: List<LanguageInfoUiModel>,
    ) : StoreItemCut {
        /**
         * Computed on each read and not held as a constructor property, so it plays no part in
         * equals, hashCode or copy; an empty translations list gives false.
         */
        val hasTranslation: Boolean
            get() = translations.isNotEmpty()
    }

    data class Web(
        override val productId: Int,
        override val cutId: Int,
        override val systemLanguage: LanguageInfoUiModel,
        val url: String,
    ) : StoreItemCut
}

fun StoreItemCutEntity.toUiModel(): StoreItemCut {
    // This when is an expression with no else, so every entity subtype needs a branch here and a
    // new subtype will not compile until it is mapped.
    return when (this) {
        is StoreItemCutEntity.Image -> StoreItemCut.Image(
            productId = this.productId,
            cutId = this.cutId,
            systemLanguage = this.systemLanguage.toUiModel(),
            translations = this.translations.map { it.toUiModel() },
            canTranslate = this.canTranslate,
            imageUrl = this.imageUrl,
            translatedLanguages = this.translatedLanguages.map { it.toUiModel() },
        )

        is StoreItemCutEntity.Web -> StoreItemCut.Web(
            productId = this.productId,
            cutId = this.cutId,
            systemLanguage = this.systemLanguage.toUiModel(),
            url = this.url,
        )
    }
}
