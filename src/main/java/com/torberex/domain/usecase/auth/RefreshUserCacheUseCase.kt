/*
 * Calls getMe with a CachePolicy of type Refresh, so the current user is fetched under that
 * policy; whatever getMe yields is discarded, since execute returns Unit.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RefreshUserCacheUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        userRepository.getMe(cachePolicy = CachePolicy(CachePolicy.Type.Refresh))
    }
}
