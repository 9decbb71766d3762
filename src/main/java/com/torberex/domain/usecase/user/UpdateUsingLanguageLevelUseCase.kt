/*
 * Changes the level of one of the user's languages, chosen by ctlId, and emits the updated entry.
 * After emitting, it asks the repository for the current user again with a Refresh cache policy.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateUsingLanguageLevelUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateUsingLanguageLevelUseCase.Params, UsingLanguageEntity>(ioDispatcher) {

    override fun execute(params: Params): Flow<UsingLanguageEntity> = flow {
        val currentUser =
            userRepository.getMe()
        val userId = currentUser?.id ?: -1L

        val result = userRepository.updateUsingLanguageLevel(userId, params.ctlId, params.level)
        emit(result)

        // Refresh the cached user after the level change
        userRepository.getMe(CachePolicy(CachePolicy.Type.Refresh))
    }

    data class Params(
        val ctlId: Long,
        val level: Int
    )
}
