/*
 * Fetches the current user once, forwarding the caller's cache policy to the user repository.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUserInfoOneShotUsCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<CachePolicy, UserEntity>(ioDispatcher) {

    override suspend fun execute(params: CachePolicy): UserEntity {
        // A null result from getMe becomes GuestEntity, so callers never receive null.
        return userRepository.getMe(params)
            ?: UserEntity.GuestEntity
    }
}
