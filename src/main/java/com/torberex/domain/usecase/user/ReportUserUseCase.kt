/*
 * Sends a report against a user: the flow returned by execute passes the Long parameter to the
 * repository as the user id.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ReportUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Long, Unit>(ioDispatcher) {
    override fun execute(params: Long): Flow<Unit> = flow {

        userRepository.reportUser(userId = params)

        // Reached only if reportUser returns without throwing.
        emit(Unit)
    }
}
