/*
 * Forwards a request id and target language id to the repository's getAiPlusResultTr and returns
 * its wrapped result flow unchanged, as a coroutine use case on the injected dispatcher.
 */
package com.torberex.domain.usecase.aiplus

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.repository.AiPlusRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetAiPlusResultTrUseCase @Inject constructor(
    private val aiPlusRepository: AiPlusRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetAiPlusResultTrUseCase.Params, DomainTypeModel<Flow<AiPlusResultEntity>>>(
    ioDispatcher
) {

    /**
     * Unlike GetAiPlusResultUseCase, which wraps a single value in flowOf itself, here the
     * repository already supplies the DomainTypeModel-wrapped flow.
     */
    override suspend fun execute(params: Params) = aiPlusRepository.getAiPlusResultTr(
        params.reqId,
        params.dstLangId
    )

    data class Params(
        val reqId: String,
        val dstLangId: Int,
    )

}
