/*
 * Immutable value holding a key, source and target language ids, source text, translated text and
 * a bookmark flag, each overriding a BookmarkAbleTr member.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class TranslateBookmarkEntity(
    override val key: String,
    override val fromLangId: Int,
    override val toLangId: Int,
    override val content: String,
    override val translation: String,
    override val isBookmarked: Boolean
) : DomainModel, BookmarkAbleTr
