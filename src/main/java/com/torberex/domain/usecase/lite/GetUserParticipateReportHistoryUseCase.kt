/*
 * Loads participation report history from LiteRepository, passing type, id and resId through in
 * that order and returning the repository's list unchanged, with no paging or filtering here.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUserParticipateReportHistoryUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
): CoroutineUseCase<GetUserParticipateReportHistoryUseCase.Params, DomainListModel<LiteReportHistoryEntity>>(ioDispatcher) {
    override suspend fun execute(params: Params): DomainListModel<LiteReportHistoryEntity> {
        return liteRepository.getUserParticipateReportHistory(params.type, params.id, params.resId)
    }

    /**
     * Data class, not inline, because it holds three values; Params with equal fields compare
     * equal.
     */
    data class Params(
        val type: RequestType,
        val id: Long,
        val resId: Long
    )
}
