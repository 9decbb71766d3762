/*
 * Persists the given domain string as the current domain through the preference repository and
 * returns nothing.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateCurrentDomainUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(ioDispatcher) {

    override suspend fun execute(params: String) {
        // The string is forwarded unchanged, so an empty or malformed value reaches the repository
        // as is.
        preferenceRepository.setCurrentDomain(params)
    }
}
