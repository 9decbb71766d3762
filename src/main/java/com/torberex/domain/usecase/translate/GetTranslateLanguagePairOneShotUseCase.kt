/*
 * Returns the repository's language pair from a single suspend call, with no flow involved.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetTranslateLanguagePairOneShotUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, LanguagePair>(ioDispatcher) {

    /**
     * Any exception from getLanguagePair leaves execute unchanged, since this method adds no
     * fallback or wrapping.
     */
    override suspend fun execute(params: Unit): LanguagePair {
        return languageListRepository.getLanguagePair()
    }
}
