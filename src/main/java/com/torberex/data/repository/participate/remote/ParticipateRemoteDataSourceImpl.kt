/*
 * Fetches assigned requests from the participation API and converts each response item into a
 * domain ArchiveFeed through the injected mapper. The paged call fills in a default cursor when
 * none is given. It passes the server's next key back unchanged, so callers can request the
 * following page with it.
 */
package com.torberex.data.repository.participate.remote

import com.torberex.data.mapper.archive.ArchiveFeedResponseMapper
import com.torberex.data.repository.participate.ParticipateRemoteDataSource
import com.torberex.data.service.ParticipationApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed

import javax.inject.Inject

class ParticipateRemoteDataSourceImpl @Inject constructor(
    private val participationApi: ParticipationApi,
    private val archiveFeedResponseMapper: ArchiveFeedResponseMapper,
) : ParticipateRemoteDataSource {

    override suspend fun fetchAssignedRequest(nextKey: String?): ListResult.PagingList<ArchiveFeed> {
        // A null key means the first page, so the fixed default key is sent instead; the API
        // therefore never receives null.
        val requestNextKey = nextKey ?: DEFAULT_NEXT_KEY
        val response = participationApi.fetchAssignedRequests(requestNextKey)
        return ListResult.PagingList(
            response.nextKey,
            response.items.map { archiveFeedResponseMapper.mapDomain(it) }
        )
    }

    override suspend fun fetchNewlyAssignedRequest(): DomainListModel<ArchiveFeed> {
        val response = participationApi.fetchNewlyAssignedRequests()
        return DomainListModel(response.items.map { archiveFeedResponseMapper.mapDomain(it) })
    }

    companion object {
        private const val DEFAULT_NEXT_KEY = "CTR0CPR0PTR0PPR0"
    }
}
