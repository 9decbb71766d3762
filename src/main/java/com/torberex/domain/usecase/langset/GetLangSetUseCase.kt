/*
 * Returns the language set storage straight from the language set repository, with no parameters
 * and no change to the result, and passes the dispatcher to the UseCase base class.
 */
package com.torberex.domain.usecase.langset

import com.torberex.domain.model.langset.LangSetStorage
import com.torberex.domain.repository.LangSetRepository
import com.torberex.domain.usecase.UseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetLangSetUseCase @Inject constructor(
    private val langSetRepository: LangSetRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<Unit, LangSetStorage>(ioDispatcher) {

    override suspend fun execute(params: Unit): LangSetStorage {
        return langSetRepository.getLangSet()
    }
}
