/*
 * Adds or removes a like on one translation of a cut, depending on the requested state, and
 * returns the repository's result as a one-item cold Flow. Params carry the target state and three
 * ids. Execute reads only the flag and forwards the ids unchanged to the repository method it
 * picks.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.CutTranslationLikeResultEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToggleTranslationLikeUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<ToggleTranslationLikeUseCase.Params, CutTranslationLikeResultEntity>(
    ioDispatcher
) {
    override fun execute(params: Params): Flow<CutTranslationLikeResultEntity> {
        return flow {
            // isOn is a non-null Boolean, so this equals !isOn: false deletes the like and true
            // adds it. The flag is the wanted end state, not a toggle of the current one, so
            // sending true twice calls the add method twice.
            if (params.isOn == false) {
                emit(
                    storeRepository.deleteCutTranslationLike(
                        productId = params.productId,
                        cutId = params.cutId,
                        translationId = params.translationId
                    )
                )
            } else {
                emit(
                    storeRepository.addCutTranslationLike(
                        productId = params.productId,
                        cutId = params.cutId,
                        translationId = params.translationId
                    )
                )
            }
        }
    }

    /**
     * Example: isOn = true with ids 3, 7, 12 calls addCutTranslationLike(3, 7, 12), while isOn =
     * false with the same ids calls deleteCutTranslationLike instead.
     */
    data class Params(
        val isOn: Boolean,
        val productId: Int,
        val cutId: Int,
        val translationId: Int
    )
}
