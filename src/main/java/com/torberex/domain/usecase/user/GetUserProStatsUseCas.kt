/*
 * Fetches statistics for the current user. GetMeUseCase supplies the user under a CachePolicy of
 * type Always, and that user's id is then passed to UserRepository.getUserProStats.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.Result
import com.torberex.domain.model.user.ProStatisticsEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUserProStatsUseCas @Inject constructor(
    private val userRepository: UserRepository,
    private val getMeUseCase: GetMeUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, ProStatisticsEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): ProStatisticsEntity {
        // On Result.Failure the stored exception is thrown out of execute, so the stats request
        // runs only after a successful user lookup.
        val myInfo = when (val result = getMeUseCase(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
        return userRepository.getUserProStats(myInfo.id)
    }
}
