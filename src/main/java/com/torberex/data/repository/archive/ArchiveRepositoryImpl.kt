/*
 * Implements the domain ArchiveRepository by handing each call unchanged to the injected
 * ArchiveRemoteDataSource.
 */
package com.torberex.data.repository.archive

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveCount
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.repository.ArchiveRepository
import com.torberex.domain.usecase.archive.ArchiveQuery
import javax.inject.Inject

class ArchiveRepositoryImpl @Inject constructor(
    private val archiveRemoteDataSource: ArchiveRemoteDataSource
) : ArchiveRepository {

    override suspend fun fetchArchiveHistories(
        query: ArchiveQuery,
        nextKey: String?
    ): ListResult.PagingList<ArchiveFeed> {
        // Query and cursor pass through as given; paging rules, such as ending on an empty page,
        // stay in the data source.
        return archiveRemoteDataSource.fetchArchiveHistories(query, nextKey)
    }

    override suspend fun fetchArchiveCount(query: ArchiveQuery): ArchiveCount {
        return archiveRemoteDataSource.fetchArchiveCount(query)
    }
}
