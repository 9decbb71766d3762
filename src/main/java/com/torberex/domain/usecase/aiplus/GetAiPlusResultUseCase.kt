package com.torberex.domain.usecase.aiplus

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GetAiPlusResultUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetAiPlusResultUseCase.Params, DomainTypeModel<Flow<AiPlusResultEntity>>>(
    ioDispatcher
) {

    /**
     * Fields map to repository arguments by position, so keep both orders aligned when either
     * signature changes. The repository's one result is handed on as a flow of one item.
     */
    override suspend fun execute(params: Params) = DomainTypeModel(flowOf(aiPlusRepository.getAiPlusResult(
        params.srcLangId,
        params.dstLangId,
        params.input,
        params.category
    )))

    /**
     * category is nullable and passed through unchanged. No default is substituted here.
     */
    data class Params(
        val srcLangId: Int,
        val dstLangId: Int,
        val input: String,
        val category: String?
    )

}
