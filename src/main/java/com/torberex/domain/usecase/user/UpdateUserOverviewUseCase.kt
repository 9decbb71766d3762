/*
 * Reads the current user with CachePolicy type Always, then sends a map of overview fields to the
 * repository for that user's id and returns None.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.None
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.JvmInline

class UpdateUserOverviewUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateUserOverviewUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        val cache = CachePolicy(CachePolicy.Type.Always)
        val id = userRepository.getMe(cache)?.id

        // A null user or null id skips the update without error, so callers get None either way
        // and cannot tell the two cases apart.
        if (id != null) {
            userRepository.updateUserOverview(
                id, params.param
            )
        }

        return None
    }

    @JvmInline
    value class Params(val param: Map<String, String>)
}
