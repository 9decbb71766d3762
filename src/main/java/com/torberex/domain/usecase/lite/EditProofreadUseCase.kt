/*
 * Submits an edited proofread: execute hands reqId, resId, the sentence list and memo to
 * LiteRepository.editProofread and returns its None result.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class EditProofreadUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<EditProofreadUseCase.Params, None>(ioDispatcher) {
    override suspend fun execute(params: Params): None {
        return liteRepository.editProofread(
            params.reqId,
            params.resId,
            params.sentenceEntityList,
            params.memo
        )
    }

    /**
     * reqId and resId are both Long, so swapping them would compile unnoticed; the list is passed
     * on as given.
     */
    data class Params(
        val reqId: Long,
        val resId: Long,
        val sentenceEntityList: List<SentenceEntity>,
        val memo: String
    )
}
