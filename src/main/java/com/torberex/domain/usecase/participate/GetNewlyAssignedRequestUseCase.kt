/*
 * Fetches newly assigned requests as a DomainListModel of archive feeds by delegating to the
 * participation repository, on the dispatcher given to the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.participate

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.repository.ParticipationRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetNewlyAssignedRequestUseCase @Inject constructor(
    private val participationRepository: ParticipationRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainListModel<ArchiveFeed>>(ioDispatcher) {

    /**
     * Takes Unit, so no paging key is sent.
     */
    override suspend fun execute(params: Unit): DomainListModel<ArchiveFeed> {
        return participationRepository.fetchNewlyAssignedRequest()
    }
}
