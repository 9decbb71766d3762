/*
 * Loads assigned archive feed requests from ParticipationApi and turns each response item into the
 * domain ArchiveFeed through ArchiveFeedResponseMapper. One call pages through results with a key
 * from the server, and the other fetches newly assigned requests as one plain list. Neither call
 * keeps state between calls.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.archive.ArchiveFeedResponseMapper
import com.torberex.data.service.ParticipationApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.repository.ParticipationRepository
import javax.inject.Inject

class ParticipationRepositoryImpl @Inject constructor(
    private val participationApi: ParticipationApi,
    private val archiveFeedResponseMapper: ArchiveFeedResponseMapper
) : ParticipationRepository {

    override suspend fun fetchAssignedRequest(nextKey: String?): ListResult.PagingList<ArchiveFeed> {
        // A null nextKey is replaced by DEFAULT_NEXT_KEY, so the API always receives a key, and
        // the response's nextKey is handed back for the following page.
        val fetchAssignedList = participationApi.fetchAssignedRequests(
            nextKey = nextKey ?: DEFAULT_NEXT_KEY
        )
        return ListResult.PagingList(fetchAssignedList.nextKey, fetchAssignedList.items.map {
            archiveFeedResponseMapper.mapDomain(it)
        })
    }

    /**
     * No paging key is sent or returned here; the mapped items are only wrapped in a
     * DomainListModel.
     */
    override suspend fun fetchNewlyAssignedRequest(): DomainListModel<ArchiveFeed> {
        return DomainListModel(participationApi.fetchNewlyAssignedRequests().items.map {
            archiveFeedResponseMapper.mapDomain(it)
        })

    }

    companion object {
        private const val DEFAULT_NEXT_KEY = "CTR0CPR0PTR0PPR0"
    }
}
