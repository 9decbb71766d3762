/*
 * Submits the proofread sentence list and memo for an id through the lite repository, forwarding
 * every Params field unchanged and returning the repository's None.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.None
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SubmitProofreadUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SubmitProofreadUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        return liteRepository.submitProofread(
            params.id,
            params.sentenceEntityList,
            params.memo
        )
    }

    /**
     * An empty sentence list or blank memo is not checked here.
     */
    data class Params(
        val id: Long,
        val sentenceEntityList: List<SentenceEntity>,
        val memo: String
    )
}
