/*
 * Sends a string-to-string map to UserRepository.updateProfile and returns the profile entity the
 * repository gives back.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class UpdateReleatedFieldUseCase @Inject constructor(
    private val userRepository: UserRepository,

    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateReleatedFieldUseCase.Params, UserProfileEntity>(ioDispatcher) {

    /**
     * Wraps the map in a value class so the use case has one typed parameter, and execute passes
     * it to the repository as is.
     */
    @JvmInline
    value class Params(
        val param: Map<String, String>
    )

    override suspend fun execute(params: Params): UserProfileEntity {
        return userRepository.updateProfile(params.param)
    }
}
