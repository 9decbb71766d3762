/*
 * Fetches the current user with an Always cache policy, then asks the store repository for the
 * price of a product at a given quantity in that user's country. The price is emitted once through
 * a cold flow.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.PurchasePriceEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPurchasePriceUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetPurchasePriceUseCase.Params, PurchasePriceEntity> (ioDispatcher) {

    data class Params(val productId: Int, val quantity: Int)

    override fun execute(params: Params): Flow<PurchasePriceEntity> = flow {
        val me = userRepository.getMe(CachePolicy(CachePolicy.Type.Always))
        /**
         * If the user lookup returns null or lacks country info, a null country id is passed on
         * instead of failing.
         */
        emit(storeRepository.getPurchasePrice(params.productId, params.quantity, me?.countryInfo?.countryId))
    }
}
