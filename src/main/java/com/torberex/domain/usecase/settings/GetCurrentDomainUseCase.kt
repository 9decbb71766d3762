/*
 * Reads the stored current domain once and wraps it in a CurrentDomain result, passing the
 * injected dispatcher on to the UseCase base class.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.settings.CurrentDomain
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetCurrentDomainUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, CurrentDomain>(ioDispatcher) {

    override suspend fun execute(params: Unit): CurrentDomain {
        // first() takes the earliest value the preference flow emits and then stops collecting, so
        // later domain changes are not seen by this call.
        return CurrentDomain(preferenceRepository.getCurrentDomain().first())
    }
}
