/*
 * Wraps one repository lookup of a product cut's translations for a single language in a cold
 * Flow, keyed by the product, cut and language ids in Params.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetStoreImageCutTranslationsWithLangIdAtFlowUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetStoreImageCutTranslationsWithLangIdAtFlowUseCase.Params, List<CutTranslationEntity>>(ioDispatcher) {

    override fun execute(params: Params): Flow<List<CutTranslationEntity>> {
        // The flow builder is cold, so the repository is queried only on collection, and again on
        // each new collection; every collection emits exactly one list.
        return flow {
            emit(storeRepository.getProductsCutTranslationsWithLangId(params.productId, params.cutId, params.langId))
        }
    }

    data class Params(val productId: Int, val cutId: Int, val langId: Int)
}
