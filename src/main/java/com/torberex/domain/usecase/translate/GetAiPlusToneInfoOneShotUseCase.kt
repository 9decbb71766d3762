/*
 * This is the suspending single-result counterpart of GetAiPlusToneInfoUseCase: it returns
 * getDocTypeList's AiPlusInfoEntity directly instead of emitting it.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAiPlusToneInfoOneShotUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, AiPlusInfoEntity>(ioDispatcher) {

    /**
     * Params is Unit because getDocTypeList takes no arguments; errors propagate uncaught.
     */
    override suspend fun execute(params: Unit): AiPlusInfoEntity {
        return aiPlusRepository.getDocTypeList()
    }
}
