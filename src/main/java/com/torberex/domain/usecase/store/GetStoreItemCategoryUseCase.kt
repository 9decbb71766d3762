/*
 * Loads the store item categories in the current user's system language by reading the user
 * profile first and then querying categories with that language id, emitting the result once.
 */
package com.torberex.domain.usecase.store

import com.torberex.domain.model.store.StoreItemCategoryEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.StoreRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetStoreItemCategoryUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<StoreItemCategoryEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<StoreItemCategoryEntity>> {
        return flow {
            // If getMe returns null, requireNotNull throws IllegalArgumentException, so the flow
            // fails before any emission instead of emitting an empty list.
            requireNotNull(userRepository.getMe(CachePolicy(CachePolicy.Type.Always))).also {
                emit(storeRepository.getCategories(it.systemLanguage.id))
            }
        }
    }
}
