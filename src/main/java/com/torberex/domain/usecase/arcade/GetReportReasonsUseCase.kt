/*
 * Fetches report reasons for a Long id in one suspending repository call and returns the
 * repository's list model unchanged. The dispatcher is passed only to the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.arcade.ArcadeReportReasonEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetReportReasonsUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Long, DomainListModel<ArcadeReportReasonEntity>>(ioDispatcher) {

    override suspend fun execute(params: Long): DomainListModel<ArcadeReportReasonEntity> {
        // Any exception from the repository propagates out of execute to its caller.
        return arcadeRepository.getReportReasons(params)
    }
}
