/*
 * Sends a user's question about a product to the store repository and emits the Unit result once
 * as a flow. Exceptions from the call are not caught here and propagate to the collector.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendProductInquiryUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<SendProductInquiryUseCase.Params, Unit>(ioDispatcher) {
    data class Params(val productId: Int, val content: String)

    override fun execute(params: Params): Flow<Unit> = flow {
        emit(storeRepository.sendProductInquiry(productId = params.productId, inquiry = params.content))
    }
}
