/*
 * Sets a new password through the repository and reports success as a single Unit emitted from a
 * cold flow, so nothing runs until the flow is collected.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetupPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<SetupPasswordUseCase.Params, Unit>(ioDispatcher) {

	override fun execute(params: Params): Flow<Unit> = flow {
		authRepository.setupPassword(password = params.password)
		emit(Unit)
	}

	/**
	 * An inline wrapper around the password string, so callers pass a typed parameter.
	 */
	@JvmInline
	value class Params(val password: String)
}
