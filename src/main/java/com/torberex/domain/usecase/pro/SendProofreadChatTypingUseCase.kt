/*
 * Sends a proofreading chat typing flag by passing the Boolean parameter straight to
 * ProRepository.sendProofreadChatTyping. The result is Unit, so callers get no value back.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SendProofreadChatTypingUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Boolean, Unit>(ioDispatcher) {

    override suspend fun execute(params: Boolean) {
        proRepository.sendProofreadChatTyping(params)
    }
}
