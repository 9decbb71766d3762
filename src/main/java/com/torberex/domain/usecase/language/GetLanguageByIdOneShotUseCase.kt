/*
 * One-shot counterpart of the flow id lookup: execute returns getById's nullable result directly,
 * so an absent language comes back to the caller as null.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetLanguageByIdOneShotUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Int, LanguageInfoEntity?>(ioDispatcher) {

    override suspend fun execute(params: Int): LanguageInfoEntity? {
        return languageListRepository.getById(params)
    }
}
