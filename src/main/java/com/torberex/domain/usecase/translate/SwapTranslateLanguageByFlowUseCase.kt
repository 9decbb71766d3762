/*
 * Exposes the repository's language swap as a cold Flow, so nothing happens until the flow
 * returned by execute is collected.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SwapTranslateLanguageByFlowUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<SwapTranslateLanguageByFlowUseCase.Params, Unit>(ioDispatcher) {

    override fun execute(params: Params): Flow<Unit> = flow {
        languageListRepository.swapTranslateLanguage(
            fromLanguageId = params.fromLanguageId,
            toLanguageId = params.toLanguageId
        )
        // Emitted only after swapTranslateLanguage returns; if that call throws, the flow fails
        // and no Unit is emitted.
        emit(Unit)
    }

    data class Params(
        val fromLanguageId: Int,
        val toLanguageId: Int
    )
}
