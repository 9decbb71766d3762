/*
 * Loads the next page of proofread chat messages by handing a paging key to ProRepository and
 * returning its paging list unchanged.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.pro.ProofreadChatMessage
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONException

/**
 * get next proofread chat messages
 */
class GetNextProofreadChatMessagesUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetNextProofreadChatMessagesUseCase.Params, ListResult.PagingList<ProofreadChatMessage>>(ioDispatcher) {
    /**
     * Params wraps only the paging key. nextKey is non-null, so a key is always needed to request
     * a page.
     */
    @JvmInline
    value class Params(
        val nextKey: String
    )
    /**
     * The JSONException is declared for Java callers. This method does not catch it, so it reaches
     * the caller if the repository throws it.
     */
    @Throws(JSONException::class)
    override suspend fun execute(params: Params): ListResult.PagingList<ProofreadChatMessage> {
        return proRepository.getNextProofreadChatMessages(
            nextKey = params.nextKey
        )
    }
}
