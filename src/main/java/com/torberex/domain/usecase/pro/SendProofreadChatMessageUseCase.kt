/*
 * Sends a proofreading chat message whose text is the whole String parameter, delegating to
 * ProRepository.sendProofreadChatMessage. Unlike the translation chat cases, it extends UseCase
 * with Unit and takes no request id.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SendProofreadChatMessageUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(ioDispatcher) {

    override suspend fun execute(params: String) {
        proRepository.sendProofreadChatMessage(params)
    }
}
