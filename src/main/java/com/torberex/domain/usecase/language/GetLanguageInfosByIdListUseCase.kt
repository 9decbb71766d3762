/*
 * Turns a list of language ids into a cold Flow that carries the matching LanguageInfoEntity list
 * built by the repository's getLanguageInfosByIds.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetLanguageInfosByIdListUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<List<Int>, List<LanguageInfoEntity>>(ioDispatcher) {
    /**
     * Each collection queries the repository again, emits one list, then completes; the order of
     * results and what happens to unknown or duplicate ids are left to the repository.
     */
    override fun execute(params: List<Int>): Flow<List<LanguageInfoEntity>> = flow {
        emit(languageListRepository.getLanguageInfosByIds(params))
    }
}
