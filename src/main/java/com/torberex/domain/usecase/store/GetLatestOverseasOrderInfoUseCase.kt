/*
 * Looks up the latest overseas order info for a product and emits it as a single value in a flow
 * that FlowUseCase runs on the injected dispatcher. Only item types reported as overseas-withdraw
 * items reach the repository.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.OverseasOrderInfoEntity
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLatestOverseasOrderInfoUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<GetLatestOverseasOrderInfoUseCase.Params, OverseasOrderInfoEntity?>(ioDispatcher) {

    data class Params(
        val productId: Int,
        val itemType: StoreItemType,
    )

    override fun execute(params: Params): Flow<OverseasOrderInfoEntity?> = flow {
        /**
         * Other item types emit null and end the flow without a repository call, so collectors get
         * null rather than an empty flow.
         */
        if (!params.itemType.isOverseasWithdrawItem()) {
            emit(null)
            return@flow
        }

        emit(
            storeRepository.getLatestOverseasOrderInfo(
                productId = params.productId
            )
        )
    }
}
