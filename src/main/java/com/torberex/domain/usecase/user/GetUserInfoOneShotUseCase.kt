/*
 * Fetches the current user once as a suspend call rather than a flow. The caller's CachePolicy is
 * passed straight to getMe.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetUserInfoOneShotUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<CachePolicy, UserEntity>(ioDispatcher) {

    /**
     * A null from getMe becomes UserEntity.GuestEntity, so callers always get a non-null
     * UserEntity.
     */
    override suspend fun execute(params: CachePolicy): UserEntity =
        userRepository.getMe(params) ?: UserEntity.GuestEntity

}
