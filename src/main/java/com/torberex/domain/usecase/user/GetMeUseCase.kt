/*
 * Fetches the logged-in user's MeEntity under the caller's cache policy, turning a missing user
 * into an error instead of a null result.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * This extends CoroutineUseCase, so execute returns one value from a suspend call instead of a
 * Flow.
 */
class GetMeUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CachePolicy, UserEntity.MeEntity>(ioDispatcher) {

    override suspend fun execute(params: CachePolicy): UserEntity.MeEntity {
        // The policy is passed on; no stored user throws
        // IllegalStateException.
        return checkNotNull(userRepository.getMe(cachePolicy = params)) { "should invoke after login" }
    }
}
