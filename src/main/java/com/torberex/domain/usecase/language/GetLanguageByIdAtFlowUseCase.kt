/*
 * Exposes the repository's id lookup as a cold Flow with one nullable item; the dispatcher is only
 * forwarded to FlowUseCase.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetLanguageByIdAtFlowUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, LanguageInfoEntity?>(ioDispatcher) {

    /**
     * Each collection calls getById afresh, emits its result once (null included), then completes;
     * an exception thrown by the call ends the flow instead.
     */
    override fun execute(params: Int): Flow<LanguageInfoEntity?> = flow {
        emit(languageListRepository.getById(params))
    }
}
