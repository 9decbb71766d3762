/*
 * Saves self-introduction text for the given user id through the repository and emits Unit once
 * that call returns, as a completion signal.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateUserSelfIntroductionUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateUserSelfIntroductionUseCase.Params, Unit>(ioDispatcher) {

    override fun execute(params: Params): Flow<Unit> = flow {
        userRepository.updateSelfIntroduction(
            params.userId,
            params.selfIntroduction
        )
        // This is reached only if updateSelfIntroduction returns without throwing, so receiving
        // Unit means the save finished.
        emit(Unit)
    }

    data class Params(
        val userId: Long,
        val selfIntroduction: String
    )
}
