/*
 * Exposes the current user's private info as a flow of at most one value. It first reads the
 * current user from the repository with CachePolicy.Type.Always, then requests private info for
 * that user's id and emits it.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserPrivateInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserPrivateInfoByFlowUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, UserPrivateInfoEntity>(ioDispatcher) {

    override fun execute(params: Unit): Flow<UserPrivateInfoEntity> {
        return flow {
            // A null current user ends the flow without emitting, so collectors see an empty flow
            // rather than an error.
            val meInfo = userRepository.getMe(CachePolicy(CachePolicy.Type.Always)) ?: return@flow
            val userPrivateInfo = userRepository.getUserPrivateInfo(userId = meInfo.id)
            emit(userPrivateInfo)
        }
    }
}
