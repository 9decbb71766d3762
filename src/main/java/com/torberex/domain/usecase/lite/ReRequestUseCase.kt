/*
 * Re-issues a request through the lite repository by forwarding type, id and additionalPoint
 * unchanged; the injected dispatcher is handed to the CoroutineUseCase base, and the repository's
 * None is returned as is.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ReRequestUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ReRequestUseCase.Params, None>(ioDispatcher) {

    /**
     * additionalPoint is passed through with no range or sign check, so any limits must be
     * enforced in the repository.
     */
    override suspend fun execute(params: Params): None {
        return liteRepository.reRequest(
            params.type,
            params.id,
            params.additionalPoint
        )
    }

    data class Params(
        val type: RequestType,
        val id: Long,
        val additionalPoint: Int
    )
}
