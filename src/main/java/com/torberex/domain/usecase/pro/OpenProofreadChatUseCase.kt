/*
 * Opens a proofreading chat room for a Long id by passing it to ProRepository.openProofreadChat
 * and returning the ProofreadChatRoom it yields. The dispatcher goes only to the CoroutineUseCase
 * base.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.model.pro.ProofreadChatRoom
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class OpenProofreadChatUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Long, ProofreadChatRoom>(ioDispatcher) {

    override suspend fun execute(params: Long): ProofreadChatRoom {
        return proRepository.openProofreadChat(params)
    }
}
