/*
 * Adds or deletes one of the current user's languages and returns the entity the repository gives
 * back. It reads the user through getMeUseCase with an Always cache policy, changes the language
 * according to the Action subtype, then asks getMeUseCase again with Refresh before returning.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.Result
import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUsingLanguageUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getMeUseCase: GetMeUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateUsingLanguageUseCase.Action, UsingLanguageEntity>(ioDispatcher) {
    sealed interface Action {
        data class Add(
            val languageId: Int,
            val level: Int
        ) : Action

        data class Delete(
            val ctlId: Long
        ) : Action
    }

    override suspend fun execute(params: Action): UsingLanguageEntity {
        // A failed lookup throws its exception here, so no add or delete is attempted.
        val me = when (val meResult = getMeUseCase(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> meResult.data
            is Result.Failure -> throw meResult.exception
        }

        // The when is exhaustive over the sealed Action, so a new Action subtype needs its own
        // branch here.
        val result = when (params) {
            is Action.Add -> userRepository.addUsingLanguage(
                userId = me.id,
                languageId = params.languageId,
                level = params.level
            )

            is Action.Delete -> userRepository.deleteUsingLanguage(
                userId = me.id,
                ctlId = params.ctlId
            )
        }
        // Reload the user so cached data reflects the changed languages
        getMeUseCase(CachePolicy(CachePolicy.Type.Refresh))

        // The Result of the refresh call is discarded, so a failed refresh does not change what is
        // returned.
        return result
    }
}
