/*
 * Resolves the user's mode, preferring the profile fetched with an Always cache policy. When that
 * profile exists, the derived mode is saved locally and returned directly. Otherwise the locally
 * stored code decides.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.enums.Mode
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetModeUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    mainDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Mode>(mainDispatcher) {

    override suspend fun execute(params: Unit): Mode {
        // Unlike the one-shot variant, a found profile returns here without reading the preference
        // back, so the result never depends on the saved value.
        userRepository.getMe(CachePolicy(CachePolicy.Type.Always))?.let { me ->
            val mode = if (me.isRequesterMode) Mode.Requester else Mode.Participator
            preferenceRepository.setLocalMode(mode)
            return mode
        }
        // Reached only when getMe gives null. An unknown stored code maps to Requester.
        return when (preferenceRepository.getLocalMode().first()) {
            Mode.Requester.code -> Mode.Requester
            Mode.Participator.code -> Mode.Participator
            else -> Mode.Requester // Default value
        }
    }
}
