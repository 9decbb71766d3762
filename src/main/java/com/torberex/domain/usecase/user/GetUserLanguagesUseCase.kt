/*
 * Looks up the signed-in user and emits that user's language entity from getUserLanguage, as a
 * flow with one value.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserLanguageEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUserLanguagesUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, UserLanguageEntity>(ioDispatcher) {
    /**
     * Both repository calls run in order each time the flow is collected; a failure in either ends
     * the flow without emitting.
     */
    override fun execute(params: Unit): Flow<UserLanguageEntity> = flow {
        // -1 when no signed-in user is known
        val userId = userRepository.getMe()?.id ?: -1L
        // A missing user does not stop the lookup; getUserLanguage receives -1.
        emit(userRepository.getUserLanguage(userId))
    }
}
