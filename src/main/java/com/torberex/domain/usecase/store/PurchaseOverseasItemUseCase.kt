/*
 * Wraps an overseas store purchase as a cold Flow: execute sends the product id, form fields and
 * intermediary bank details to the repository and emits the single result it returns.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.MediaryBankInfoEntity
import com.torberex.domain.model.store.StorePurchasedOverseasItemEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PurchaseOverseasItemUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<PurchaseOverseasItemUseCase.Params, StorePurchasedOverseasItemEntity>(ioDispatcher) {

    /**
     * Nothing is sent until the flow is collected; an exception from the repository ends the flow
     * without emitting a value.
     */
    override fun execute(params: Params): Flow<StorePurchasedOverseasItemEntity> = flow {
        emit(
            storeRepository.purchaseOverseasItem(
                params.productId,
                params.form,
                params.mediaryBankInfos
            )
        )
    }

    /**
     * mediaryBankInfos defaults to an empty list, so callers with no intermediary bank can leave
     * it out.
     */
    data class Params(
        val productId: Int,
        val form: Map<String, String>,
        val mediaryBankInfos: List<MediaryBankInfoEntity> = emptyList()
    )
}
