/*
 * Returns aiPlusRepository.getAiPlusSettingInfo unchanged through a suspending call; there is no
 * input, so callers pass Unit.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAiPlusSettingInfoUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, AiPlusSettingInfoEntity>(ioDispatcher) {

    /**
     * Exceptions from the repository are not caught here and reach whoever invoked execute.
     */
    override suspend fun execute(params: Unit): AiPlusSettingInfoEntity {
        return aiPlusRepository.getAiPlusSettingInfo()
    }
}
