package com.torberex.data.repository.notice.remote

import com.torberex.data.model.remote.toDomain
import com.torberex.data.repository.notice.NoticeRemoteDataSource
import com.torberex.data.service.NoticeApi
import com.torberex.domain.model.NoticeInfoEntity
import javax.inject.Inject

class NoticeRemoteDataSourceImpl @Inject constructor(
    private val noticeApi: NoticeApi
) : NoticeRemoteDataSource {

    override suspend fun getNoticeInfos(systemLanguageId: Int): List<NoticeInfoEntity> {
        // The result keeps the API's order, and an empty response yields an empty list.
        return noticeApi.getNoticeInfos(systemLanguageId).map { it.toDomain() }
    }
}
