/*
 * Wraps the repository's recent-translation read in a cold flow, so each collection calls
 * getRecentTranslates once, emits that single list and completes; later changes are not pushed.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRecentTranslatesByFlowUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<TranslateRecentEntity>>(ioDispatcher) {
    override fun execute(params: Unit): Flow<List<TranslateRecentEntity>> {
        return flow {
            // Any exception from the repository ends the flow with that error instead of an
            // emission.
            emit(translateRepository.getRecentTranslates())
        }
    }
}
