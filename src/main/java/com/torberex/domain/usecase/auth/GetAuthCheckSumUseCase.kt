/*
 * Fetches a CheckSumEntity from the auth repository and hands it back unchanged; the call takes no
 * input, and the dispatcher is only forwarded to the CoroutineUseCase base class.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.auth.CheckSumEntity
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetAuthCheckSumUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, CheckSumEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): CheckSumEntity {
        return authRepository.getCheckSum()
    }

}
