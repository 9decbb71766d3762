/*
 * Deletes one recent-translation record, matched by its content plus source and target language
 * ids, and signals completion with a single Unit emission.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeleteRecentTranslateUseCase @Inject constructor(
    private val translateRepository: TranslateRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<TranslateRecentEntity, Unit>(ioDispatcher) {

    override fun execute(params: TranslateRecentEntity): Flow<Unit> = flow {
        translateRepository.deleteRecentTranslate(
            params.content,
            params.fromLangId,
            params.toLangId
        )
        // Unit is emitted only after the delete call returns without throwing. A collector that
        // receives it can therefore treat the deletion as done.
        emit(Unit)
    }

}
