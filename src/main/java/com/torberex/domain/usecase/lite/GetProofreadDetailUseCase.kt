/*
 * Fetches one proofread's detail by id from LiteRepository and returns it unchanged; the injected
 * dispatcher only goes to CoroutineUseCase.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetProofreadDetailUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetProofreadDetailUseCase.Params, ProofreadDetail>(ioDispatcher) {

    override suspend fun execute(params: Params): ProofreadDetail {
        return liteRepository.getProofreadDetail(params.id)
    }

    /**
     * Inline wrapper, so the id stays a plain Long at runtime.
     */
    @JvmInline
    value class Params(val id: Long)
}
