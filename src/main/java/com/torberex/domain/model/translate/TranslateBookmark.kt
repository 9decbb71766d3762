/*
 * Carries one translated text pair as a DomainModel; every field overrides a BookmarkAbleTr
 * property, so instances work wherever that type is expected.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class TranslateBookmark(
    override val key: String,
    override val fromLangId: Int,
    override val toLangId: Int,
    override val content: String,
    override val translation: String,
    override val isBookmarked: Boolean
) : DomainModel, BookmarkAbleTr
