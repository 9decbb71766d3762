/*
 * Fetches the detail of one proofread by its Long id, passing the id straight to
 * ProRepository.getProofreadDetail.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * get proofread detail
 */
class GetProProofreadDetailUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Long, ProProofreadDetail>(ioDispatcher) {
    /**
     * params is the proofread id itself, with no Params wrapper.
     */
    override suspend fun execute(params: Long): ProProofreadDetail {
        return proRepository.getProofreadDetail(params)
    }
}
