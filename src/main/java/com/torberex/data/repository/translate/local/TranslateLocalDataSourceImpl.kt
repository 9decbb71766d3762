/*
 * Backs the local data source with a DAO for recent translations, converting each row to a domain
 * entity on read and each domain item to a row on write.
 */
package com.torberex.data.repository.translate.local

import com.torberex.data.database.dao.TranslateRecentDao
import com.torberex.data.model.local.TranslateRecent
import com.torberex.data.model.local.toDomain
import com.torberex.data.repository.translate.TranslateLocalDataSource
import com.torberex.domain.model.translate.BookmarkAbleTr
import com.torberex.domain.model.translate.TranslateRecentEntity
import javax.inject.Inject

class TranslateLocalDataSourceImpl @Inject constructor(
    private val translateRecentDao: TranslateRecentDao
) : TranslateLocalDataSource{

    override suspend fun getRecentTranslates(): List<TranslateRecentEntity> {
        return translateRecentDao.getItems().map { it.toDomain() }
    }

    /**
     * Copies the item's key, text, translation, bookmark flag and language ids into a new row with
     * id 0 and the current time in milliseconds, then passes it to insertOrUpdate.
     */
    override suspend fun insertRecentTranslate(item: BookmarkAbleTr) {
        translateRecentDao.insertOrUpdate(
            TranslateRecent(
                0,
                item.key,
                item.content,
                item.translation,
                item.isBookmarked,
                item.fromLangId,
                item.toLangId,
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Deletion is keyed by content and both language ids, the same three values the repository
     * forwards.
     */
    override suspend fun deleteRecentTranslate(content: String, fromLangId: Int, toLangId: Int) {
        translateRecentDao.delete(content, fromLangId, toLangId)
    }
}
