/*
 * Fetches a product cut's translations for one language in a single suspend call; it is the
 * one-shot counterpart of the Flow-based use case and takes the same Params shape.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetStoreImageCutTranslationsWithLangIdUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<GetStoreImageCutTranslationsWithLangIdUseCase.Params, List<CutTranslationEntity>>(ioDispatcher) {

    /**
     * Forwards the three ids unchanged; the dispatcher goes to the UseCase base class and is not
     * used here.
     */
    override suspend fun execute(params: Params): List<CutTranslationEntity> {
        return storeRepository.getProductsCutTranslationsWithLangId(params.productId, params.cutId, params.langId)
    }

    data class Params(val productId: Int, val cutId: Int, val langId: Int)
}
