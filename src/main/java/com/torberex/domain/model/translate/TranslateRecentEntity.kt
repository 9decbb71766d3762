/*
 * Has the same six fields as TranslateBookmarkEntity, so either type can be passed wherever a
 * BookmarkAbleTr or DomainModel is expected.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class TranslateRecentEntity(
    override val key: String,
    override val fromLangId: Int,
    override val toLangId: Int,
    override val content: String,
    override val translation: String,
    override val isBookmarked: Boolean
) : DomainModel, BookmarkAbleTr
