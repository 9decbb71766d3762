/*
 * Files a report against a lite request, choosing between two repository calls based on whether
 * resId holds a response; both paths return the repository's None.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SubmitLiteReportUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SubmitLiteReportUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        // A resId of -1 means the report is not tied to a specific response
        return if (params.resId == -1L) {
            // For example, resId = -1 calls submitReport(type, id, reasonId), and resId is not
            // passed on.
            liteRepository.submitReport(
                params.type,
                params.id,
                params.reasonId
            )
        } else {
            // Any other resId, including 0 or other negative values, takes this path and is passed
            // on as a response id.
            liteRepository.submitResIdReport(
                params.type,
                params.id,
                params.resId,
                params.reasonId
            )
        }
    }

    data class Params(
        val type: RequestType,
        val id: Long,
        val resId: Long,
        val reasonId: Int
    )
}
