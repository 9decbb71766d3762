/*
 * Serves archive histories and counts from ArchiveApi, choosing the request or participation
 * endpoint by query.feedType. History items are mapped one by one to ArchiveFeed through
 * ArchiveFeedResponseMapper and returned with a paging key, while count responses are reduced to
 * their count field. Only participation calls send query.selectedCode.
 */
package com.torberex.data.repository.archive.remote

import com.torberex.data.mapper.archive.ArchiveFeedResponseMapper
import com.torberex.data.repository.archive.ArchiveRemoteDataSource
import com.torberex.data.service.ArchiveApi
import com.torberex.domain.enums.FeedType
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveCount
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.usecase.archive.ArchiveQuery
import javax.inject.Inject

class ArchiveRemoteDataSourceImpl @Inject constructor(
    private val archiveApi: ArchiveApi,
    private val feedResponseMapper: ArchiveFeedResponseMapper
) : ArchiveRemoteDataSource {

    override suspend fun fetchArchiveHistories(
        query: ArchiveQuery,
        nextKey: String?
    ): ListResult.PagingList<ArchiveFeed> {
        // As an expression this when must cover every FeedType, and both branches yield a response
        // exposing items and nextKey.
        val response = when (query.feedType) {
            FeedType.Request -> {
                archiveApi.getRequestHistory(
                    category = query.categoryCode,
                    status = query.statusCode,
                    beforeIds = nextKey
                )
            }
            FeedType.Participate -> {
                // Participation history additionally filters by selectedCode.
                archiveApi.getParticipationHistory(
                    category = query.categoryCode,
                    status = query.statusCode,
                    selected = query.selectedCode,
                    beforeIds = nextKey
                )
            }
        }

        // An empty page ends paging regardless of the returned key
        return ListResult.PagingList(
            nextKey = if (response.items.isEmpty()) null else response.nextKey,
            items = response.items.map { feedResponseMapper.mapDomain(it) }
        )
    }

    /**
     * Mirrors the endpoint choice of fetchArchiveHistories, with no paging cursor.
     */
    override suspend fun fetchArchiveCount(query: ArchiveQuery): ArchiveCount {
        return when (query.feedType) {
            FeedType.Request -> {
                archiveApi.getRequestCount(
                    category = query.categoryCode,
                    status = query.statusCode
                )
            }
            FeedType.Participate -> {
                archiveApi.getParticipationCount(
                    category = query.categoryCode,
                    status = query.statusCode,
                    selected = query.selectedCode
                )
            }
        }.let { ArchiveCount(it.count) }
    }
}
