/*
 * Deletes one abroad entry, given by abroadId, for the given user through the repository and emits
 * a single Unit once the call returns; the call runs only when the flow is collected.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteUserAbroadUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<DeleteUserAbroadUseCase.Params, Unit>(ioDispatcher) {

    data class Params(
        val userId: Long,
        val abroadId: Long
    )

    override fun execute(params: Params): Flow<Unit> = flow {
        userRepository.deleteAbroad(params.userId, params.abroadId)
        emit(Unit)
    }

}
