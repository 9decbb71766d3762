/*
 * Clears the user repository's cache and then the translate bookmark repository's cache, in that
 * order, and returns None because there is no other result to report.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.None
import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ClearCacheUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val translateBookmarkRepository: TranslateBookmarkRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {
    override suspend fun execute(params: Unit): None {
        // If this call throws, the bookmark cache is not cleared.
        userRepository.clearCache()
        translateBookmarkRepository.clearCache()
        return None
    }
}
