/*
 * Asks the lite repository to add a recommended machine translation, pairing id with mtId; the
 * dispatcher goes to the CoroutineUseCase base and the repository's None is returned.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RecommendMtpeUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<RecommendMtpeUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        return liteRepository.addRecommendMachineTranslate(params.id, params.mtId)
    }

    /**
     * Both ids are Longs that are forwarded unchecked.
     */
    data class Params(
        val id: Long,
        val mtId: Long
    )
}
