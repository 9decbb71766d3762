/*
 * Loads the translation bookmark list as a one-shot cold flow, and always asks the repository with
 * a Refresh cache policy.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTranslateBookmarkListUseCase @Inject constructor(
    private val translateBookmarkRepository: TranslateBookmarkRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<TranslateBookmarkEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<TranslateBookmarkEntity>> {
        return flow {
            // The policy is built inside the flow block, so each collection makes a fresh Refresh
            // request; what Refresh means for cached data is up to the repository.
            val policy = CachePolicy(CachePolicy.Type.Refresh)
            emit(translateBookmarkRepository.getBookmarkList(policy))
        }
    }
}
