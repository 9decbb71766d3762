/*
 * Builds one store item's details by reading the current user for the system language, fetching
 * the item in that language and attaching donor rankings for donation items. These steps run in
 * order inside a cold Flow, so nothing is fetched until collection.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.StoreItemDetailsEntity
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetStoreItemDetailsUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, StoreItemDetailsEntity>(ioDispatcher) {

    override fun execute(productId: Int): Flow<StoreItemDetailsEntity> {
        return flow {
            // A null user makes requireNotNull throw, ending the flow with an error before either
            // store call.
            requireNotNull(userRepository.getMe(CachePolicy(CachePolicy.Type.Always)))
                .also {
                    val item = storeRepository.getItemDetails(productId, it.systemLanguage.id)
                    // Donor rankings are only fetched for donation items
                    val donorRankings = if (item.itemType == StoreItemType.Donation) {
                        storeRepository.getDonorRankings(productId)
                    } else {
                        null
                    }

                    // For non-donation items, copy sets donorRanking to null, overwriting any
                    // value from getItemDetails, and getDonorRankings is never called.
                    emit(item.copy(donorRanking = donorRankings))
                }
        }
    }
}
