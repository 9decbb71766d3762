/*
 * Wraps one repository profile lookup in a flow. The Long parameter is the user id, passed
 * unchanged to getUserProfile, and the single result is emitted.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserProfileUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Long, UserProfileEntity>(ioDispatcher) {

    override fun execute(params: Long): Flow<UserProfileEntity> {
        return flow {
            // The flow builder is cold, so this fetch runs on each collection and not when execute
            // is called.
            emit(userRepository.getUserProfile(params))
        }
    }
}
