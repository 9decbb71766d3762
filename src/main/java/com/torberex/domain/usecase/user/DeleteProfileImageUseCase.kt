/*
 * Deletes the user's profile image through the repository, clears its cache, then emits one Unit;
 * nothing runs until the flow is collected.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteProfileImageUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Unit>(ioDispatcher) {

    override fun execute(params: Unit): Flow<Unit> = flow {
        userRepository.deleteUserProfileImage()
        // Skipped if the delete throws, since the flow stops at the first exception.
        userRepository.clearCache()
        emit(Unit)
    }

}
