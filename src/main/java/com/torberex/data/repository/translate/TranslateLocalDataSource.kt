/*
 * Declares the local store for recent translations: read them all, save one bookmarkable item, or
 * delete one by content and language pair.
 */
package com.torberex.data.repository.translate

import com.torberex.domain.model.translate.BookmarkAbleTr
import com.torberex.domain.model.translate.TranslateRecentEntity

interface TranslateLocalDataSource {
    suspend fun getRecentTranslates(): List<TranslateRecentEntity>
    suspend fun insertRecentTranslate(item: BookmarkAbleTr)
    suspend fun deleteRecentTranslate(content: String, fromLangId: Int, toLangId: Int)
}
