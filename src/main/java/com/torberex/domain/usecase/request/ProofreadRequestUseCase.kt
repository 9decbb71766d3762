/*
 * Sends a proofreading request through the request repository. Params holds the source language,
 * related field, point amount, content, free and secret flags, and memo. execute forwards them in
 * that order and returns the repository's None result.
 */
package com.torberex.domain.usecase.request

import com.torberex.domain.model.None
import com.torberex.domain.repository.RequestRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ProofreadRequestUseCase @Inject constructor(
    private val requestRepository: RequestRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ProofreadRequestUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        // Values reach the repository unchecked. isFreeRequest and isSecretRequest are adjacent
        // Booleans, so their order must match requestProofread or the two flags swap silently.
        return requestRepository.requestProofread(
            params.fromLanguageId,
            params.relatedFieldId,
            params.point,
            params.content,
            params.isFreeRequest,
            params.isSecretRequest,
            params.memo
        )
    }

    data class Params(
        val fromLanguageId: Int,
        val relatedFieldId: Long,
        val point: Int,
        val content: String,
        val isFreeRequest: Boolean,
        val isSecretRequest: Boolean,
        val memo: String
    )
}
