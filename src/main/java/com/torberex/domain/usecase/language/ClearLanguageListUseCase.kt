/*
 * Empties the stored language list and resets its saved list timestamp to 0, returning None as the
 * result.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.None
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ClearLanguageListUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {
    override suspend fun execute(params: Unit): None {
        languageListRepository.clear()
        // The reset comes after the clear, so if clear throws the timestamp is left unchanged.
        preferenceRepository.setLastLangListTimeStamp(0)
        return None
    }
}
