/*
 * Records a translation in recent history through the translate repository. It is exposed as a
 * flow that emits a single Unit once the insert returns.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.BookmarkAbleTr
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddRecentTranslationHistoryByFlowUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<BookmarkAbleTr, Unit>(ioDispatcher) {
    /**
     * The flow is cold, so the insert runs only when a collector starts. Collecting it twice
     * writes the entry twice.
     */
    override fun execute(params: BookmarkAbleTr): Flow<Unit> = flow {
        translateRepository.insertRecentTranslate(params)
        emit(Unit)
    }
}
