/*
 * Sends this device's FCM push token to the backend for a logged-in user and keeps a copy in
 * preferences. It reads the user with an Always cache policy, then takes the current token from
 * the Firebase repository. Nothing is sent when there is no user or the token is empty.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.PushType
import com.torberex.domain.model.None
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.FirebaseRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PostPushInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val firebaseRepository: FirebaseRepository,
    private val authRepository: AuthRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {
    override suspend fun execute(params: Unit): None {
        val cachePolicy = CachePolicy(CachePolicy.Type.Always)

        // Push info is only posted for a logged-in user
        userRepository.getMe(cachePolicy) ?: return None

        val token = firebaseRepository.getToken().value
        if (token.isNotEmpty()) {
            // The push type goes by its enum name. The token is saved locally only after this call
            // returns without throwing, so a failed update leaves the stored token unchanged.
            authRepository.updatePushToken(PushType.FCM.name, token)
            preferenceRepository.setPushToken(token)
        }

        return None
    }
}
