/*
 * Resolves the user's mode once. If a user profile is available, the matching mode is first
 * written to local preferences. The stored mode code is then read back and mapped to a Mode.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.enums.Mode
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetModeOneShotUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Mode>(ioDispatcher) {

    override suspend fun execute(params: Unit): Mode {
        // When getMe returns null, the stored mode stays unchanged, and the read below uses
        // whatever was saved earlier.
        userRepository.getMe()?.let { me ->
            preferenceRepository.setLocalMode(
                if (me.isRequesterMode) Mode.Requester else Mode.Participator
            )
        }

        // The stored value is compared with each Mode's code, and any code that matches neither
        // yields Requester.
        return when (preferenceRepository.getLocalMode().first()) {
            Mode.Requester.code -> Mode.Requester
            Mode.Participator.code -> Mode.Participator
            else -> Mode.Requester // Default value
        }
    }
}
