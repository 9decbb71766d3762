/*
 * Clears the user repository's cache and then the translate bookmark repository's cache, from a
 * call that takes no input and returns nothing.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ClearUserCacheUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val translateBookmarkRepository: TranslateBookmarkRepository,
    ioDispatcher: CoroutineDispatcher,
) : UseCase<Unit, Unit>(ioDispatcher) {

    override suspend fun execute(params: Unit) {
        // If clearing the user cache throws, the bookmark cache is not cleared.
        userRepository.clearCache()
        translateBookmarkRepository.clearCache()
    }
}
