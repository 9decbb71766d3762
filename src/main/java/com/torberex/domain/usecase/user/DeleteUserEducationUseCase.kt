/*
 * Deletes one education entry of a user by passing both ids to the repository, then emits a single
 * Unit.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DeleteUserEducationUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) :
    FlowUseCase<DeleteUserEducationUseCase.Params, Unit>(ioDispatcher) {

    public override fun execute(params: Params): Flow<Unit> {
        // Nothing runs until the flow is collected, and each collection repeats the delete.
        return flow {
            userRepository.deleteEducation(
                userId = params.userId,
                educationId = params.educationId
            )
            // Unit is emitted only after the delete call returns; if it throws, the collector gets
            // the exception instead.
            emit(Unit)
        }
    }

    data class Params(
        val userId: Long,
        val educationId: Long
    )
}
