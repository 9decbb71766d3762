/*
 * Deletes one experience entry of a user and emits a single Unit once the repository call returns.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DeleteUserExperienceUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) :
    FlowUseCase<DeleteUserExperienceUseCase.Params, Unit>(ioDispatcher) {

    public override fun execute(params: Params): Flow<Unit> {
        return flow {
            // The entry to delete is identified by careerId.
            userRepository.deleteExperience(
                userId = params.userId,
                careerId = params.careerId
            )
            // Unit is emitted only after the delete call returns; if it throws, the exception
            // propagates to the collector and nothing is emitted.
            emit(Unit)
        }
    }

    data class Params(
        val userId: Long,
        val careerId: Long
    )
}
