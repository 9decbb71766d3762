/*
 * Resolves the system language code from SettingsRepository to a LanguageListRepository entry and
 * returns that entry's id, running through OneShotUseCase on the injected dispatcher.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.SettingsRepository
import com.torberex.domain.usecase.OneShotUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetSystemLanguageCodeIdUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher,
) : OneShotUseCase<Unit, Int>(ioDispatcher) {

    override suspend fun execute(params: Unit): Int {
        // Settings is read first, and its unwrapped value becomes the lookup key.
        return languageListRepository.getByCode(
            settingsRepository.getSystemLangCode().value
        ).id
    }
}
