/*
 * Fetches store order details for the given Long key from StoreRepository and emits them once as a
 * flow on the injected dispatcher.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.StoreOrderDetailEntity
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOrderDetailUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Long, StoreOrderDetailEntity>(ioDispatcher) {
    override fun execute(params: Long): Flow<StoreOrderDetailEntity> = flow {
        // A repository failure is thrown inside the flow, so it reaches the collector as an
        // exception.
        emit(storeRepository.getStoreOrderDetails(params))
    }
}
