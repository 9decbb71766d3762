/*
 * Wraps one store purchase as a cold Flow: execute sends the product id and form fields to the
 * repository and emits the single purchased-item result.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PurchaseItemUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<PurchaseItemUseCase.Params, StorePurchasedItemEntity>(ioDispatcher) {

    /**
     * The repository call runs only when the flow is collected, and each new collection sends
     * another purchase request.
     */
    override fun execute(params: Params): Flow<StorePurchasedItemEntity> = flow {
        emit(
            storeRepository.purchaseItem(
                params.productId,
                params.form
            )
        )
    }

    /**
     * form is passed to the repository unchanged.
     */
    data class Params(
        val productId: Int,
        val form: Map<String, String>
    )
}
