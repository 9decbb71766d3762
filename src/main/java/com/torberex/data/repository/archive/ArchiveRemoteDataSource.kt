/*
 * Declares the remote source of archive history pages and counts, both driven by an ArchiveQuery.
 */
package com.torberex.data.repository.archive

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveCount
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.usecase.archive.ArchiveQuery

interface ArchiveRemoteDataSource {
    /**
     * A null key in the result means there is no further page.
     */
    suspend fun fetchArchiveHistories(query: ArchiveQuery, nextKey: String?): ListResult.PagingList<ArchiveFeed>
    suspend fun fetchArchiveCount(query: ArchiveQuery): ArchiveCount
}
