/*
 * Returns the current user for the given cache policy, substituting UserEntity.GuestEntity when
 * the repository returns none.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CachePolicy, UserEntity>(ioDispatcher) {

    override suspend fun execute(params: CachePolicy): UserEntity {
        // Callers therefore never get null: a missing user arrives as the guest entity.
        return userRepository.getMe(params) ?: UserEntity.GuestEntity
    }
}
