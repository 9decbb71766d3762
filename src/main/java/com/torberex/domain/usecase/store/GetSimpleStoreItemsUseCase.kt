/*
 * Emits the simple store item list for the system language of the user that UserRepository.getMe
 * returns under an Always cache policy. It then asks StoreRepository for products filtered by that
 * language's id. The two repository calls run in sequence inside one flow on the injected
 * dispatcher.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.SimpleStoreItemEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSimpleStoreItemsUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<SimpleStoreItemEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<SimpleStoreItemEntity>> = flow {
        // If getMe returns null, requireNotNull throws IllegalArgumentException and fails the flow
        // before the store is queried.
        val region = requireNotNull(
            userRepository.getMe(
                cachePolicy = CachePolicy(CachePolicy.Type.Always)
            )
        ).systemLanguage
        // The user's system language id is sent as systemLangId, so the list depends on that
        // language.
        emit(
            storeRepository.getSimpleProductList(
                systemLangId = region.id,
            )
        )
    }
}
