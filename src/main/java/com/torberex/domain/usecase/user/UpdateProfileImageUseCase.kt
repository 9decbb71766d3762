/*
 * Uploads a profile image given as a string, then clears the user repository cache and emits Unit
 * once both finish.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateProfileImageUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String, Unit>(ioDispatcher) {
    override fun execute(params: String): Flow<Unit> = flow {
        userRepository.updateUserProfileImage(params)
        // If the update throws, this clear and the emit are both skipped.
        userRepository.clearCache()
        emit(Unit)
    }
}
