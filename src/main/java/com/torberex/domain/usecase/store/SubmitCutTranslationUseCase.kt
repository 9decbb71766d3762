/*
 * Submits translated content for one cut of a product in one language through the store
 * repository, as a cold Flow whose collection makes the call.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitCutTranslationUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<SubmitCutTranslationUseCase.Params, Unit>(ioDispatcher) {

    override fun execute(params: Params): Flow<Unit> = flow {
        storeRepository.submitCutTranslation(
            productId = params.productId,
            cutId = params.cutId,
            langId = params.langId,
            content = params.content
        )

        // Emitted only after the submit call returns, so a thrown error reaches collectors instead
        // of this Unit.
        emit(Unit)
    }

    data class Params(
        val productId: Int,
        val cutId: Int,
        val langId: Int,
        val content: String
    )

}
