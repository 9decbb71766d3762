/*
 * Declares fetching notice entries for a system language id.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.NoticeInfoEntity

interface NoticeRepository {
    suspend fun getNoticeInfos(systemLanguageId: Int): List<NoticeInfoEntity>
}
