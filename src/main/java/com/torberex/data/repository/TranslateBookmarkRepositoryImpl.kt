/*
 * Keeps the translation bookmark list under one cache key through the cache-policy base class.
 * Each add or delete goes to the remote source first and then triggers a fetch with the Refresh
 * policy, so the cached list follows the server. isBookmarked reads the list with the Always
 * policy. clearCache empties the cache data source and also clears the bookmark data held by the
 * recent-translation DAO.
 */
package com.torberex.data.repository

import com.torberex.data.database.dao.TranslateRecentDao
import com.torberex.data.datasource.cache.TranslationBookmarkCacheDataSource
import com.torberex.data.datasource.remote.TranslateBookmarkRemoteDataSource
import com.torberex.data.local.cache.CachePolicyRepository
import com.torberex.data.model.remote.payload.AddTranslateBookmarkPayload
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.TranslateBookmarkRepository
import javax.inject.Inject

class TranslateBookmarkRepositoryImpl @Inject constructor(
    private val cacheDataSource: TranslationBookmarkCacheDataSource,
    private val remoteDataSource: TranslateBookmarkRemoteDataSource,
    private val translateRecentDao: TranslateRecentDao
) : CachePolicyRepository<List<TranslateBookmarkEntity>>(cacheDataSource, remoteDataSource),
    TranslateBookmarkRepository {

    override suspend fun getBookmarkList(cachePolicy: CachePolicy): List<TranslateBookmarkEntity> {
        // A null from fetch becomes an empty list, so callers never receive null.
        return fetch(BOOKMARK_CACHE_KEY, cachePolicy) ?: emptyList()
    }

    override suspend fun addBookmark(
        key: String,
        content: String,
        translation: String,
        fromLanguageId: Int,
        toLanguageId: Int
    ) {
        remoteDataSource.addBookmark(
            payload = AddTranslateBookmarkPayload(
                key = key.ifBlank { null },
                content = content,
                translation = translation,
                fromLanguageId = fromLanguageId,
                toLanguageId = toLanguageId
            )
        )
        // The remote write must finish before this refetch so that the cached list can include the
        // new bookmark. The returned list is discarded here.
        refreshCache()
    }

    override suspend fun deleteBookmark(key: String) {
        remoteDataSource.deleteBookmark(key)
        refreshCache()
    }

    /**
     * Returns the refreshed list, though both addBookmark and deleteBookmark ignore it.
     */
    private suspend fun refreshCache(): List<TranslateBookmarkEntity>? {
        val policy = CachePolicy(CachePolicy.Type.Refresh)
        return fetch(BOOKMARK_CACHE_KEY, policy)
    }

    override suspend fun isBookmarked(
        hashKey: String,
        fromLangId: Int,
        toLangId: Int,
        contentFrom: String,
        contentTo: String
    ): Boolean {
        val policy = CachePolicy(CachePolicy.Type.Always)
        val bookmarks = fetch(BOOKMARK_CACHE_KEY, policy) ?: emptyList()

        // A matching hash key is enough on its own. Because && binds tighter than ||, a bookmark
        // with a different key still counts when both language ids, the source text and the
        // translation all match.
        return bookmarks.any {
            it.key == hashKey ||
                    it.fromLangId == fromLangId && it.toLangId == toLangId && it.content == contentFrom && it.translation == contentTo
        }
    }

    override suspend fun clearCache() {
        cacheDataSource.clear()
        translateRecentDao.clearBookmark()
    }

    override suspend fun updateRecentTranslateBookmark(
        isDelete: Boolean,
        key: String,
        content: String,
        translation: String,
        fromLanguageId: Int,
        toLanguageId: Int
    ): List<TranslateBookmarkEntity> {
        // addBookmark and deleteBookmark each refresh already, so the Refresh read below makes a
        // second refresh fetch for every toggle.
        if (isDelete) {
            deleteBookmark(key)
        } else {
            addBookmark(
                key,
                content,
                translation,
                fromLanguageId,
                toLanguageId
            )
        }

        return getBookmarkList(CachePolicy(CachePolicy.Type.Refresh))
    }

    companion object {
        const val BOOKMARK_CACHE_KEY = "bookmark"
    }
}
