/*
 * Wraps the repository's AI Plus history read as a flow use case that takes no input and hands the
 * injected dispatcher to FlowUseCase.
 */
package com.torberex.domain.usecase.aiplus

import com.torberex.domain.model.aiplus.AiPlusHistoryEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAiPlusHistoryListUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<AiPlusHistoryEntity>>(ioDispatcher) {

    /**
     * The flow is cold, so the repository is queried once per collection, emitting a single list
     * and then completing.
     */
    override fun execute(params: Unit): Flow<List<AiPlusHistoryEntity>> = flow {
        emit(aiPlusRepository.getAiPlusHistory())
    }

}
