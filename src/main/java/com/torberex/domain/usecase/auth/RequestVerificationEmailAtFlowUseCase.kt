/*
 * Exposes the repository's email-verification request flow as a use case with no parameters,
 * handing the injected dispatcher to FlowUseCase.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class RequestVerificationEmailAtFlowUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Unit>(ioDispatcher) {
    /**
     * Returns the repository's flow as is, with no mapping or error handling here.
     */
    override fun execute(params: Unit): Flow<Unit> = authRepository.postVerifyEmailAtFlow()
}
