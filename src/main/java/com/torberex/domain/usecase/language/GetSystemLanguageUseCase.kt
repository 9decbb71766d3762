/*
 * Reads the saved system language code once and returns the matching LanguageInfoEntity. The body
 * matches the one-shot variant, but this class is built on CoroutineUseCase rather than UseCase.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetSystemLanguageUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, LanguageInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): LanguageInfoEntity {
        val code = preferenceRepository.getSystemLanguageCode().first()
        // There is no fallback here: whatever getByCode does with a code absent from the list is
        // what execute returns or throws.
        return languageListRepository.getByCode(code)
    }
}
