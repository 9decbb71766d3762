/*
 * Exposes the repository's getDocTypeList result as a parameterless coroutine use case, passing
 * the injected dispatcher to CoroutineUseCase.
 */
package com.torberex.domain.usecase.aiplus

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAiPlusInfoUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, AiPlusInfoEntity>(ioDispatcher) {

    /**
     * Params is Unit, so nothing is forwarded and the repository result is returned as is.
     */
    override suspend fun execute(params: Unit): AiPlusInfoEntity = aiPlusRepository.getDocTypeList()
}
