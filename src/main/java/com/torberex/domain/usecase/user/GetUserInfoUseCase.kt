/*
 * Wraps the repository's user lookup in a flow that emits one UserEntity and hands the caller's
 * CachePolicy to getUser unchanged.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<CachePolicy, UserEntity>(ioDispatcher) {

    /**
     * Nothing runs until collection, each collection calls getUser again, and an exception from it
     * ends the flow with no emission.
     */
    override fun execute(params: CachePolicy): Flow<UserEntity> = flow {
        emit(userRepository.getUser(params))
    }

}
