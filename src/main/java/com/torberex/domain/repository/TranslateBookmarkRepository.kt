/*
 * Declares bookmark storage for translations: adding, deleting by key, checking, listing under a
 * CachePolicy, and clearing the cache. It also updates the bookmark flag of a recent translation,
 * and that call returns a list of bookmark entities.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.translate.TranslateBookmarkEntity

interface TranslateBookmarkRepository {

    suspend fun updateRecentTranslateBookmark(
        isBookmarked: Boolean,
        key: String,
        content: String,
        translation: String,
        fromLanguageId: Int,
        toLanguageId: Int,
    ): List<TranslateBookmarkEntity>

    suspend fun addBookmark(
        key: String,
        content: String,
        translation: String,
        fromLanguageId: Int,
        toLanguageId: Int,
    )

    suspend fun deleteBookmark(key: String)

    suspend fun clearCache()

    /**
     * The check takes the hash key together with both language ids and both texts, while
     * deleteBookmark needs only a key.
     */
    suspend fun isBookmarked(
        hashKey: String,
        fromLangId: Int,
        toLangId: Int,
        contentFrom: String,
        contentTo: String
    ): Boolean

    suspend fun getBookmarkList(cachePolicy: CachePolicy): List<TranslateBookmarkEntity>
}
