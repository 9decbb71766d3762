/*
 * Signs out in a single repository call that carries the FCM push type name and the push token
 * currently stored in preferences.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.PushType
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class SignOutOneShotUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(ioDispatcher) {
    override suspend fun execute(params: Unit) {
        val pushType = PushType.FCM.name
        // first() takes only the current stored token and stops collecting, so the sign-out runs
        // once instead of on every later token change.
        val pushToken = preferenceRepository.getPushToken().first()
        authRepository.signOutOneShot(pushType, pushToken)
    }
}
