/*
 * Applies one add or delete to the current user's using languages and emits the repository result
 * as a one-value flow. The user is looked up first, the Action picks the repository call, and
 * after the emit the profile is fetched again with a refresh cache policy.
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

class UpdateUsingLanguageByFlowUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateUsingLanguageByFlowUseCase.Action, UsingLanguageEntity>(ioDispatcher) {

    override fun execute(params: Action): Flow<UsingLanguageEntity> = flow {
        // If getMe returns null, -1 is passed on as the user id and the flow keeps going.
        val userId = userRepository.getMe()?.id ?: -1L

        val result = when (params) {
            is Action.Add -> {
                userRepository.addUsingLanguage(
                    userId,
                    params.languageId,
                    params.level
                )
            }
            is Action.Delete -> {
                userRepository.deleteUsingLanguage(
                    userId,
                    params.ctlId
                )
            }
        }

        emit(result)
        // Reload the cached profile so it reflects the changed languages
        userRepository.getMe(CachePolicy(CachePolicy.Type.Refresh))
    }

    /**
     * Being sealed lets the when above cover Add and Delete with no else branch.
     */
    sealed interface Action {
        data class Add(val languageId: Int, val level: Int) : Action
        data class Delete(val ctlId: Long) : Action
    }
}
