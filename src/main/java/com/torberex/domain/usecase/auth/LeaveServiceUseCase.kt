/*
 * Wraps the repository's leave-out call in a cold Flow that emits one Unit once the call returns;
 * nothing runs until the flow is collected.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LeaveServiceUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<LeaveServiceUseCase.Params, Unit>(ioDispatcher) {

    override fun execute(params: Params): Flow<Unit> = flow {
        authRepository.leaveOut(params.reasonId, params.password, params.memo)
        // Reached only after leaveOut returns; if it throws, the flow ends with that exception and
        // emits nothing.
        emit(Unit)
    }

    data class Params(
        val reasonId: Int,
        val password: String?,
        val memo: String? = null
    )
}
