/*
 * Resolves the current user's state through the cache-policy base class, which receives both the
 * cache and the remote source. It also offers a way to empty the cached copy.
 */
package com.torberex.data.repository

import com.torberex.data.datasource.cache.UserCacheDataSource
import com.torberex.data.datasource.cache.UserState
import com.torberex.data.datasource.remote.UserRemoteDataSource
import com.torberex.data.local.cache.CachePolicyRepository
import com.torberex.domain.repository.CachePolicy

import javax.inject.Inject

class UserCachePolicyRepositoryImpl @Inject constructor(
    private val cacheDataSource: UserCacheDataSource,
    remoteDataSource: UserRemoteDataSource
) : CachePolicyRepository<UserState>(cacheDataSource, remoteDataSource),
    UserCachePolicyRepository {

    // Falls back to a guest state when nothing is cached or fetched.
    override suspend fun retrieveMe(cachePolicy: CachePolicy): UserState {
        // The key is a fixed literal, so every call asks for the same entry whatever the policy.
        return fetch("cacheKey", cachePolicy) ?: UserState.Guest
    }

    /**
     * Only the cache source is cleared; the remote source is left untouched.
     */
    override fun clear() {
        cacheDataSource.clear()
    }

}
