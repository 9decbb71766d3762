/*
 * Base repository that decides on each call whether to serve a keyed cache entry or call the
 * remote source, based on the policy type. fetchAndCache is the only path that writes the cache,
 * and it stores whatever the remote returns, including null.
 */
package com.torberex.data.local.cache

import com.torberex.data.datasource.cache.CacheDataSource
import com.torberex.data.datasource.remote.RemoteDataSource
import com.torberex.domain.repository.CachePolicy

abstract class CachePolicyRepository<T>(
    private val cacheDataSource: CacheDataSource<T>,
    private val remoteDataSource: RemoteDataSource<T>
) {
    suspend fun fetch(key: String, cachePolicy: CachePolicy): T? {
        return when (cachePolicy.type) {
            CachePolicy.Type.Never -> {
                // Never neither reads nor writes the cache.
                remoteDataSource.fetch()
            }

            CachePolicy.Type.Always -> {
                val entry = cacheDataSource.get(key)
                // An entry that exists but holds null still triggers a fetch.
                entry?.value ?: fetchAndCache(key)
            }

            CachePolicy.Type.Refresh -> {
                fetchAndCache(key)
            }

            CachePolicy.Type.Clear -> {
                val entry = cacheDataSource.get(key)
                // Clear never calls the remote; it returns the removed value, or null when there
                // was none.
                cacheDataSource.remove(key)
                entry?.value
            }

            CachePolicy.Type.Expired -> {
                val entry = cacheDataSource.get(key)

                // A missing value (no entry, null cached value or null fetch result) falls back to one more fetch
                val cached = if (entry == null) {
                    null
                } else if (entry.createdAt + cachePolicy.expires > System.currentTimeMillis()) {
                    entry.value
                } else {
                    fetchAndCache(key)
                }
                cached ?: fetchAndCache(key)
            }
        }
    }

    private suspend fun fetchAndCache(key: String): T? {
        val result = remoteDataSource.fetch()
        val entry = CacheEntry(result)
        cacheDataSource.set(key, entry)
        return result
    }
}
