/*
 * Checks how the domain use cases wrap repository outcomes, using a fake user repository with no
 * one signed in. A signed-out user comes back as the guest entity, as Result from GetUserUseCase
 * and as ApiResult from the one-shot variant. A repository that throws must yield ApiResult.Error
 * with the same message instead of an escaping exception. asResult must emit Loading first and end
 * with an Error when the wrapped flow fails.
 */
package com.torberex.domain

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.usecase.auth.ClearUserCacheUseCase
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase
import com.torberex.domain.usecase.user.GetUserNotificationSettingsUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import test.repositories.FakeUserRepository

/** How the domain's use-case bases turn a repository's answer or failure into a result. */
class UseCaseResultTest {

    /**
     * No user is signed in on this fake, which the guest and notification-settings tests rely on.
     */
    private val users = FakeUserRepository()

    @Test
    fun signedOutUserIsTheGuest() = runBlocking {
        val policy = CachePolicy(CachePolicy.Type.Always)
        assertEquals(Result.Success(UserEntity.GuestEntity), GetUserUseCase(users, Dispatchers.IO)(policy))
        assertEquals(ApiResult.Success(UserEntity.GuestEntity), GetUserInfoOneShotUseCase(users, Dispatchers.IO)(policy))
    }

    @Test
    fun aFailingRepositoryCallBecomesAnErrorResult() = runBlocking {
        val failure = IllegalStateException("bookmarks unavailable")
        val bookmarks = object : TranslateBookmarkRepository {
            override suspend fun clearCache() = throw failure
            override suspend fun updateRecentTranslateBookmark(isBookmarked: Boolean, key: String, content: String, translation: String, fromLanguageId: Int, toLanguageId: Int) = TODO()
            override suspend fun addBookmark(key: String, content: String, translation: String, fromLanguageId: Int, toLanguageId: Int) = TODO()
            override suspend fun deleteBookmark(key: String) = TODO()
            override suspend fun isBookmarked(hashKey: String, fromLangId: Int, toLangId: Int, contentFrom: String, contentTo: String) = TODO()
            override suspend fun getBookmarkList(cachePolicy: CachePolicy) = TODO()
        }
        val result = ClearUserCacheUseCase(users, bookmarks, Dispatchers.IO)(Unit)
        // The cast also asserts that the failure came back as an Error result and was not
        // rethrown.
        assertEquals(failure.message, (result as ApiResult.Error).exception.message)
    }

    @Test
    fun asResultStartsWithLoadingAndEndsWithTheErrorOfAFailedFlow() = runBlocking {
        // No notification settings are stored for the signed-out user, so the repository throws.
        val results = GetUserNotificationSettingsUseCase(users, Dispatchers.IO)(Unit).asResult().toList()
        assertEquals(ApiResult.Loading, results.first())
        // Exactly two results: Loading, then the Error, with no Success in between.
        assertEquals(2, results.size)
        assertTrue(results.last() is ApiResult.Error)
    }
}
