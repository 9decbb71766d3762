/*
 * Fetches the report histories of one request from the lite repository, selected by request type
 * and id, and returns the repository's list model directly; no filtering or mapping happens here,
 * and the call runs on the dispatcher passed to the base use case.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistoryEntity
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLiteReportHistoriesUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetLiteReportHistoriesUseCase.Params, DomainListModel<LiteReportHistoryEntity>>(ioDispatcher) {

    /**
     * Both values go to the repository unchanged.
     */
    override suspend fun execute(params: Params): DomainListModel<LiteReportHistoryEntity> {
        return liteRepository.getReportHistories(
            type = params.type,
            id = params.id
        )
    }

    data class Params(
        val type: RequestType,
        val id: Long
    )
}
