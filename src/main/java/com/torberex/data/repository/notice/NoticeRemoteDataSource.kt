/*
 * Contract for fetching notice entries from a remote source by system language id.
 */
package com.torberex.data.repository.notice

import com.torberex.domain.model.NoticeInfoEntity

interface NoticeRemoteDataSource {

    suspend fun getNoticeInfos(systemLanguageId: Int): List<NoticeInfoEntity>
}
