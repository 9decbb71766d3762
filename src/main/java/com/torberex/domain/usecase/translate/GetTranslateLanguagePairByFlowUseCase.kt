/*
 * Exposes the repository's language pair as a flow that emits exactly one value and then
 * completes.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTranslateLanguagePairByFlowUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, LanguagePair>(ioDispatcher) {

    /**
     * The repository call sits inside the flow builder, so it runs when the flow is collected, not
     * when execute returns, and each new collection reads the pair again.
     */
    override fun execute(params: Unit): Flow<LanguagePair> = flow {
        emit(languageListRepository.getLanguagePair())
    }
}
