/*
 * Exposes the archive count for an ArchiveQuery as a cold flow: each collection calls
 * fetchArchiveCount again and emits its single result.
 */
package com.torberex.domain.usecase.archive

import com.torberex.domain.model.archive.ArchiveCount
import com.torberex.domain.repository.ArchiveRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetArchiveCountByFlowUseCase @Inject constructor(
    private val archiveRepository: ArchiveRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<ArchiveQuery, ArchiveCount>(ioDispatcher) {

    /**
     * A failing fetch reaches the collector as an exception, and nothing is emitted.
     */
    override fun execute(params: ArchiveQuery): Flow<ArchiveCount> = flow {
        emit(archiveRepository.fetchArchiveCount(params))
    }
}
