/*
 * Returns the current user's private info in one suspend call. It looks the user up with the
 * repository's default getMe, then requests private info for that id.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserPrivateInfoEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUserPrivateInfoOneShotUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, UserPrivateInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): UserPrivateInfoEntity {
        val me = userRepository.getMe()
        // A missing user is not rejected here: the id falls back to -1, and the request is still
        // sent.
        val userId = me?.id ?: -1L
        return userRepository.getUserPrivateInfo(userId = userId)
    }
}
