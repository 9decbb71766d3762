/*
 * Delegates to the preference repository's updateVoiceEventTermsVisibility and returns its None
 * result unchanged; the dispatcher is only handed on to CoroutineUseCase.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.None
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateVoiceEventTermsVisibilityUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {

    /**
     * params is Unit, so nothing from the caller reaches the repository.
     */
    override suspend fun execute(params: Unit): None {
        return preferenceRepository.updateVoiceEventTermsVisibility()
    }
}
