/*
 * Sends the current FCM push token to the server and saves it locally, but only when getMe returns
 * a user.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.PushType
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.FirebaseRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PostPushInfoOneShotUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val firebaseRepository: FirebaseRepository,
    private val authRepository: AuthRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        // If getMe returns null, the whole block is skipped, so no token is fetched or saved.
        userRepository.getMe(CachePolicy(CachePolicy.Type.Always))?.let {
            val pushTokenResponse = firebaseRepository.getToken()
            val pushToken = pushTokenResponse.value

            // An empty token skips both writes; the server update runs first, so if it throws, the
            // local copy is not replaced.
            if (pushToken.isNotEmpty()) {
                authRepository.updatePushToken(PushType.FCM.name, pushToken)
                preferenceRepository.setPushToken(pushToken)
            }
        }
    }
}
