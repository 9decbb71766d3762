/*
 * Declares suspend lookups of requests assigned to the user, returned as ArchiveFeed items: one
 * whole-list fetch of newly assigned requests and one paged fetch driven by a nullable key.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed

interface ParticipationRepository {
    suspend fun fetchNewlyAssignedRequest(): DomainListModel<ArchiveFeed>

    suspend fun fetchAssignedRequest(nextKey: String?): ListResult.PagingList<ArchiveFeed>
}
