/*
 * Declares the archive data source: a count and a paged feed list, both driven by the same
 * ArchiveQuery; nextKey defaults to null.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveCount
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.usecase.archive.ArchiveQuery

interface ArchiveRepository {
    suspend fun fetchArchiveCount(query: ArchiveQuery): ArchiveCount
    suspend fun fetchArchiveHistories(
        query: ArchiveQuery,
        nextKey: String? = null
    ): ListResult.PagingList<ArchiveFeed>
}
