/*
 * Fetches one page of translation chat messages for a request by passing the request id and an
 * optional cursor to ProRepository.getTranslateChatMessages. The injected dispatcher is handed to
 * the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.pro.ProChatMessageEntity
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetProTranslateChatMessagesUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetProTranslateChatMessagesUseCase.Params, ListResult.PagingList<ProChatMessageEntity>>(ioDispatcher) {

    override suspend fun execute(params: Params): ListResult.PagingList<ProChatMessageEntity> {
        return proRepository.getTranslateChatMessages(params.reqId, params.beforeId)
    }

    /**
     * beforeId defaults to null and is forwarded unchanged. What a null cursor selects is decided
     * by the repository, not here.
     */
    data class Params(val reqId: Long, val beforeId: String? = null)
}
