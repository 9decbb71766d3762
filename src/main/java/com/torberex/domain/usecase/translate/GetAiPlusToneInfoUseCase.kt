/*
 * Exposes aiPlusRepository.getDocTypeList as a cold single-value flow, giving collectors the same
 * data GetAiPlusToneInfoOneShotUseCase returns from a direct suspend call.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAiPlusToneInfoUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, AiPlusInfoEntity>(ioDispatcher) {

    /**
     * Every collection calls the repository again, emits exactly one value and completes; a thrown
     * error goes to the collector.
     */
    override fun execute(params: Unit): Flow<AiPlusInfoEntity> = flow {
        emit(aiPlusRepository.getDocTypeList())
    }
}
