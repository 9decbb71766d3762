/*
 * Reads whether the audio-delete dialog should be shown, as a one-time Boolean from preferences.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class CheckAudioDeleteDialogVisibleUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(ioDispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        // first() suspends until the preference flow yields a value and then stops collecting, so
        // callers get one snapshot rather than later changes.
        return preferenceRepository.getIsAudioDeleteDialogVisible().first()
    }
}
