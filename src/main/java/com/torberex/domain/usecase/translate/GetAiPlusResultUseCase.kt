/*
 * Wraps the repository's getAiPlusResult call in a cold flow, passing the four Params fields
 * through unchanged and emitting the returned AiPlusResultEntity as the only value.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAiPlusResultUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetAiPlusResultUseCase.Params, AiPlusResultEntity>(ioDispatcher) {

    /**
     * Nothing runs until collection. Each new collector repeats the repository call, and an
     * exception from it ends the flow without emitting.
     */
    override fun execute(params: Params): Flow<AiPlusResultEntity> = flow {
        val result = aiPlusRepository.getAiPlusResult(
            srcLangId = params.srcLangId,
            dstLangId = params.dstLangId,
            input = params.input,
            category = params.category
        )
        emit(result)
    }

    /**
     * category is nullable and forwarded as is. The language ids are not range-checked here.
     */
    data class Params(
        val srcLangId: Int,
        val dstLangId: Int,
        val input: String,
        val category: String?
    )
}
