/*
 * Loads one page of archive feed history: execute passes the query and paging key from Params to
 * fetchArchiveHistories and returns its PagingList unchanged.
 */
package com.torberex.domain.usecase.archive

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.repository.ArchiveRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetArchiveHistoriesUseCase @Inject constructor(
    private val archiveRepository: ArchiveRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetArchiveHistoriesUseCase.Params, ListResult.PagingList<ArchiveFeed>>(ioDispatcher) {

    /**
     * Pages are not cached or merged here; each call reaches the repository exactly once.
     */
    override suspend fun execute(params: Params): ListResult.PagingList<ArchiveFeed> {
        return archiveRepository.fetchArchiveHistories(params.query, params.nextKey)
    }

    /**
     * nextKey defaults to null, so a caller may omit it; any key given is passed to the repository
     * as is.
     */
    data class Params(val query: ArchiveQuery, val nextKey: String? = null)
}
