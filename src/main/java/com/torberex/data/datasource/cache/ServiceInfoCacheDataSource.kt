/*
 * Keeps ServiceInfoEntity cache entries in an in-memory map keyed by string. set replaces any
 * earlier entry for the key, and get returns null when the key is missing.
 */
package com.torberex.data.datasource.cache

import com.torberex.data.local.cache.CacheEntry
import com.torberex.domain.model.service.ServiceInfoEntity

class ServiceInfoCacheDataSource : CacheDataSource<ServiceInfoEntity> {

    private val cache = LinkedHashMap<String, CacheEntry<ServiceInfoEntity>>()

    override fun get(key: String): CacheEntry<ServiceInfoEntity>? {
        return cache[key]
    }

    override fun set(key: String, value: CacheEntry<ServiceInfoEntity>) {
        cache[key] = value
    }

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun clear() {
        cache.clear()
    }
}
