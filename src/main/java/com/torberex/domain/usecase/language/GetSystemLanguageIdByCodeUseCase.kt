/*
 * Suspending form of the id lookup: it reads the saved system language code once and returns the
 * id of the matching language-list entry.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetSystemLanguageIdByCodeUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, Int>(ioDispatcher) {
    override suspend fun execute(params: Unit): Int {
        // Only the current stored value is used. If the preference flow completes without
        // emitting, first() throws NoSuchElementException.
        val code = preferenceRepository.getSystemLanguageCode().first()
        // The handling of a code missing from the list is left entirely to getByCode.
        return languageListRepository.getByCode(code).id
    }
}
