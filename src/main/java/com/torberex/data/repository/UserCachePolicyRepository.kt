/*
 * Declares a user lookup that takes a cache policy, a clear operation and a shared cache key
 * constant.
 */
package com.torberex.data.repository

import com.torberex.data.datasource.cache.UserState
import com.torberex.domain.repository.CachePolicy

interface UserCachePolicyRepository {

    suspend fun retrieveMe(cachePolicy: CachePolicy): UserState

    fun clear()

    companion object {
        const val CACHE_KEY = "cacheKey"
    }
}
