/*
 * Closes the proofread chat connection held by ProRepository. It takes and returns Unit and
 * extends UseCase rather than CoroutineUseCase.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CloseProofreadChatUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        proRepository.closeProofreadChatConnection()
    }

}
