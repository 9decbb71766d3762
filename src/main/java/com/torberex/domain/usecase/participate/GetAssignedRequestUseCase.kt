/*
 * Fetches one page of assigned requests as archive feeds by forwarding the paging key from Params
 * to the participation repository, on the dispatcher given to the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.participate

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.repository.ParticipationRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlin.jvm.JvmInline

import kotlinx.coroutines.CoroutineDispatcher

class GetAssignedRequestUseCase @Inject constructor(
    private val participationRepository: ParticipationRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetAssignedRequestUseCase.Params, ListResult.PagingList<ArchiveFeed>>(ioDispatcher) {

    /**
     * The nullable key is passed to the repository unchanged, null included.
     */
    @JvmInline
    value class Params(val nextKey: String?)

    override suspend fun execute(params: Params): ListResult.PagingList<ArchiveFeed> {
        return participationRepository.fetchAssignedRequest(params.nextKey)
    }
}
