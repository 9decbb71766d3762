/*
 * Wraps the repository call that requests a verification email as a flow that yields a single
 * Unit.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RequestVerificationEmailUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Unit>(ioDispatcher) {

    override fun execute(params: Unit): Flow<Unit> = flow {
        authRepository.postVerifyEmail()
        // Reached only after postVerifyEmail returns without throwing, so this emission signals
        // that the request finished.
        emit(Unit)
    }
}
