/*
 * Deletes one of a user's certificates through the repository and reports completion as a single
 * emitted Unit.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class DeleteUserCertificateUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) :
    FlowUseCase<DeleteUserCertificateUseCase.Params, Unit>(ioDispatcher) {

    public override fun execute(params: Params): Flow<Unit> {
        // The flow is cold, so nothing is deleted until a collector subscribes.
        return flow {
            userRepository.deleteCertificate(
                userId = params.userId,
                certificateId = params.certificateId
            )
            // Unit is emitted only after the delete call returns; if it throws, the exception
            // reaches the collector instead.
            emit(Unit)
        }
    }

    data class Params(
        val userId: Long,
        val certificateId: Long
    )
}
