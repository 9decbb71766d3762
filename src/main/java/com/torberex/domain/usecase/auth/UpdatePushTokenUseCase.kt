/*
 * Saves a new push token locally, then loads the current user and, when one comes back, registers
 * the token with the server under the push type; it returns None in both cases.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.PushType
import com.torberex.domain.model.None
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class UpdatePushTokenUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdatePushTokenUseCase.Param, None>(ioDispatcher) {

    data class Param(val token: String, val type: PushType)

    override suspend fun execute(params: Param): None {
        /**
         * The local save runs before and apart from the user lookup, so the token is kept even
         * when nothing is sent to the server.
         */
        preferenceRepository.setPushToken(params.token)
        val user = userRepository.getMe(CachePolicy(CachePolicy.Type.Refresh))

        // The token is sent to the server only for a signed-in user
        if (user != null) {
            // The server receives the enum constant's name as the push type.
            authRepository.updatePushToken(params.type.name, params.token)
        }

        return None
    }

}
