/*
 * Caches a UserState per key in memory. A stored Guest entry is a real value, so get can tell a
 * known guest from a key that has no entry and returns null.
 */
package com.torberex.data.datasource.cache

import com.torberex.data.local.cache.CacheEntry

class UserCacheDataSource : CacheDataSource<UserState> {

    private val cache = LinkedHashMap<String, CacheEntry<UserState>>()

    override fun get(key: String): CacheEntry<UserState>? {
        return cache[key]
    }

    override fun set(key: String, value: CacheEntry<UserState>) {
        cache[key] = value
    }

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun clear() {
        cache.clear()
    }
}
