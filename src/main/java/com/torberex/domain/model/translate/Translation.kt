/*
 * Adds a numeric id and two nullable romanized texts to the BookmarkAbleTr fields. Every parameter
 * has a default, so Translation() with no arguments builds a default instance, which is how
 * TranslationResult fills aiTranslation.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class Translation(
    val id: Long = -1,
    override val key: String = "",
    override val fromLangId: Int = -1,
    override val toLangId: Int = -1,
    override val content: String = "",
    override val translation: String = "",
    override val isBookmarked: Boolean = false,
    val contentRomanize: String? = "",
    val trRomanize: String? = ""
) : DomainModel, BookmarkAbleTr
