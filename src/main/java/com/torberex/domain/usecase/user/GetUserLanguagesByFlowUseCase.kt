/*
 * Finds the signed-in user's id and emits the language entity that getUserLanguageByFlow returns
 * for it, as a flow with one value.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserLanguageEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserLanguagesByFlowUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, UserLanguageEntity>(ioDispatcher) {
    /**
     * getMe runs first and the language lookup second, both on every collection.
     */
    override fun execute(params: Unit): Flow<UserLanguageEntity> = flow {
        // -1 when no signed-in user is known
        val userId = userRepository.getMe()?.id ?: -1L
        // getUserLanguageByFlow returns a plain UserLanguageEntity here, not a Flow, so it is
        // emitted once; with no user the id -1 is still sent.
        emit(userRepository.getUserLanguageByFlow(userId))
    }
}
