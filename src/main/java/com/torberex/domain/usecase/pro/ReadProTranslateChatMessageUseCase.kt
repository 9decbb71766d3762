/*
 * Forwards a request id from Params to ProRepository.readTranslateChatMessage and returns the
 * repository's None result. Execution is wrapped by the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.model.None
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ReadProTranslateChatMessageUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ReadProTranslateChatMessageUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        return proRepository.readTranslateChatMessage(params.reqId)
    }

    /**
     * Params wraps the request id in an inline value class. This keeps it typed apart from a bare
     * Long while usually adding no separate object.
     */
    @JvmInline
    value class Params(val reqId: Long)
}
