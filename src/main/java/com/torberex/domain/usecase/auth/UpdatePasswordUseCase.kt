/*
 * Changes the user's password through AuthRepository inside a cold flow, so nothing runs until a
 * collector subscribes; the dispatcher is handed to the FlowUseCase base.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdatePasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<UpdatePasswordUseCase.Params, Unit>(ioDispatcher) {

    override fun execute(params: Params): Flow<Unit> {
        return flow {
            authRepository.updatePassword(params.currentPassword, params.newPassword)
            // Reached only if updatePassword returns normally; a thrown exception skips this
            // emission and propagates to the collector.
            emit(Unit)
        }
    }

    data class Params(
        val currentPassword: String,
        val newPassword: String,
    )
}
