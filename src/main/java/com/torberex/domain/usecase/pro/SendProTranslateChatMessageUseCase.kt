/*
 * Sends a translation chat message by forwarding the request id, user id and text from Params to
 * ProRepository.sendTranslateChatMessage in that order. It returns the repository's None result.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.model.None
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SendProTranslateChatMessageUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SendProTranslateChatMessageUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        return proRepository.sendTranslateChatMessage(params.reqId, params.userId, params.message)
    }

    /**
     * All three fields are required. The message text is passed on as is, with no check here for
     * blank input.
     */
    data class Params(
        val reqId: Long,
        val userId: Long,
        val message: String
    )
}
