/*
 * Marks one response as selected for a request of the given type via the lite repository, passing
 * the injected dispatcher to the CoroutineUseCase base and returning the repository's None
 * unchanged.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SelectLiteResponseUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SelectLiteResponseUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        // The argument order is type, requestId, responseId; both ids are Longs, so swapping them
        // here would still compile.
        return liteRepository.selectLiteResponse(
            params.type,
            params.requestId,
            params.responseId
        )
    }

    data class Params(
        val type: RequestType,
        val requestId: Long,
        val responseId: Long
    )
}
