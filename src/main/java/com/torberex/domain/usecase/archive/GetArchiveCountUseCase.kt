/*
 * Suspend counterpart of the flow-based count use case: it returns fetchArchiveCount's result for
 * the given ArchiveQuery directly, with no mapping.
 */
package com.torberex.domain.usecase.archive

import com.torberex.domain.model.archive.ArchiveCount
import com.torberex.domain.repository.ArchiveRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetArchiveCountUseCase @Inject constructor(
    private val archiveRepository: ArchiveRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ArchiveQuery, ArchiveCount>(ioDispatcher) {

    /**
     * Repository exceptions are not caught here and pass to the caller.
     */
    override suspend fun execute(params: ArchiveQuery): ArchiveCount {
        return archiveRepository.fetchArchiveCount(params)
    }
}
