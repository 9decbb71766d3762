/*
 * Notice repository that hands each request straight to the injected remote data source, with no
 * caching or reshaping of the result.
 */
package com.torberex.data.repository.notice

import com.torberex.domain.model.NoticeInfoEntity
import com.torberex.domain.repository.NoticeRepository
import javax.inject.Inject

class NoticeRepositoryImpl @Inject constructor(
    private val noticeRemoteDataSource: NoticeRemoteDataSource
) : NoticeRepository {

    override suspend fun getNoticeInfos(systemLanguageId: Int): List<NoticeInfoEntity> {
        return noticeRemoteDataSource.getNoticeInfos(systemLanguageId)
    }
}
