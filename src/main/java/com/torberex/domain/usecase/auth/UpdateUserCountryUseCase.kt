/*
 * Sends a map of user-info fields to updateUserInfo as a suspending call and returns None, so
 * callers learn only of completion.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.None
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUserCountryUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<UpdateUserCountryUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        authRepository.updateUserInfo(params.param)
        // Reached only after updateUserInfo returns; any exception it throws propagates instead.
        return None
    }

    @JvmInline
    value class Params(val param: Map<String, String>)
}
