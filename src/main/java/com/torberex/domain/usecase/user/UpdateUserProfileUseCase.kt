/*
 * Sends a map of fields for the given user id to the repository's profile update and emits the
 * returned profile once per collection.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateUserProfileUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateUserProfileUseCase.Params, UserProfileEntity>(ioDispatcher) {

    override fun execute(params: Params): Flow<UserProfileEntity> = flow {
        emit(userRepository.updateUserProfile(params.userId, params.param))
    }

    /**
     * As a data class, two requests with the same id and equal maps compare equal.
     */
    data class Params(
        val userId: Long,
        val param: Map<String, String>
    )
}
