/*
 * Emits the overview entity that getOverview returns for a caller-supplied Long, as a flow with
 * one value.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserOverviewEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserOverviewUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Long, UserOverviewEntity>(ioDispatcher) {

    /**
     * params goes to getOverview as it is, with no getMe lookup; the call runs lazily on each
     * collection, and an exception from it ends the flow.
     */
    override fun execute(params: Long): Flow<UserOverviewEntity> = flow {
        emit(userRepository.getOverview(params))
    }

}
