/*
 * Returns the full language-list entry for the stored system language code in one suspending call,
 * reading the preference only once.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetSystemLanguageOneShotUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, LanguageInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): LanguageInfoEntity {
        // first() takes the current code as a snapshot, so later changes to the preference are not
        // seen until execute runs again.
        val code = preferenceRepository.getSystemLanguageCode().first()
        return languageListRepository.getByCode(code)
    }
}
