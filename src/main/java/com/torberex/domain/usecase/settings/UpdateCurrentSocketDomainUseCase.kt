/*
 * Persists the given string as the current socket domain through the preference repository and
 * returns nothing.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateCurrentSocketDomainUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(ioDispatcher) {

    override suspend fun execute(params: String) {
        // No trimming or validation happens here, so the repository receives exactly what the
        // caller passed.
        preferenceRepository.setCurrentSocketDomain(params)
    }
}
