/*
 * Loads the current user's private info in two steps. It resolves the current user through
 * GetMeUseCase with CachePolicy.Type.Always, then asks the repository for private info by that
 * user's id.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.Result
import com.torberex.domain.model.user.UserPrivateInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUserPrivateInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getMeUseCase: GetMeUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, UserPrivateInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): UserPrivateInfoEntity {
        val cachePolicy = CachePolicy(CachePolicy.Type.Always)
        // A failed lookup is rethrown as its stored exception, so no private-info request is made
        // for a fallback id. The flow and one-shot variants instead end empty or use -1.
        return when (val result = getMeUseCase(cachePolicy)) {
            is Result.Success -> userRepository.getUserPrivateInfo(result.data.id)
            is Result.Failure -> throw result.exception
        }
    }
}
