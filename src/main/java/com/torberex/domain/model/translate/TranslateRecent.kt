/*
 * Holds one recent translation entry: language ids, original text, its translation, and whether it
 * is bookmarked.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class TranslateRecent(
    override val key: String,
    override val fromLangId: Int,
    override val toLangId: Int,
    override val content: String,
    override val translation: String,
    override val isBookmarked: Boolean,
) : DomainModel, BookmarkAbleTr
