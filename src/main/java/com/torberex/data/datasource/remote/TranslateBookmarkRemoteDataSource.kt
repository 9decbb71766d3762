/*
 * Works with AiTranslateApi to list, add and delete bookmarks. fetch maps each response to a
 * domain entity and, before returning, writes the same items into the local recent-translation
 * table as bookmarked rows through TranslateRecentDao. If that DAO write throws, fetch throws and
 * returns nothing.
 */
package com.torberex.data.datasource.remote

import com.torberex.data.database.dao.TranslateRecentDao
import com.torberex.data.model.remote.payload.AddTranslateBookmarkPayload
import com.torberex.data.model.remote.translate.TranslateBookmarkResponse
import com.torberex.data.model.remote.translate.toDomain
import com.torberex.data.service.AiTranslateApi
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.model.translate.TranslateRecentEntity

class TranslateBookmarkRemoteDataSource(
    private val aiTranslateApi: AiTranslateApi,
    private val translateRecentDao: TranslateRecentDao,
) : RemoteDataSource<List<TranslateBookmarkEntity>> {

    override suspend fun fetch(): List<TranslateBookmarkEntity> {
        // Inside run, this is the raw response list. That is why the sync call receives responses
        // rather than the mapped entities.
        aiTranslateApi.getBookmarkList().run {
            return map { it.toDomain() }.also {
                syncToRecentTranslationHistory(this)
            }
        }
    }

    suspend fun addBookmark(payload: AddTranslateBookmarkPayload) {
        aiTranslateApi.addBookmark(payload)
    }

    suspend fun deleteBookmark(key: String) {
        aiTranslateApi.deleteBookmark(key)
    }

    /**
     * Builds one recent row per response, keyed by hashKey with isBookmarked set to true. It
     * passes all rows to syncBookmark in a single call and returns that same list.
     */
    private suspend fun syncToRecentTranslationHistory(
        bookmarkList: List<TranslateBookmarkResponse>
    ): List<TranslateRecentEntity> {
        return bookmarkList.map {
            TranslateRecentEntity(
                key = it.hashKey,
                fromLangId = it.fromLanguageId,
                toLangId = it.toLanguageId,
                content = it.content,
                translation = it.translation,
                isBookmarked = true
            )
        }.also {
            translateRecentDao.syncBookmark(it)
        }
    }
}
