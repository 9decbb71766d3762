/*
 * Declares remote reads of assigned requests as archive feeds, one paged by a cursor key and one
 * as an unpaged list.
 */
package com.torberex.data.repository.participate

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed

interface ParticipateRemoteDataSource {

    suspend fun fetchAssignedRequest(nextKey: String?) : ListResult.PagingList<ArchiveFeed>

    suspend fun fetchNewlyAssignedRequest(): DomainListModel<ArchiveFeed>
}
