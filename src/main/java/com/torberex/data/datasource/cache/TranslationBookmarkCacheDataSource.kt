/*
 * Holds each bookmark list as one cache entry in an in-memory map. set swaps the whole list for a
 * key rather than merging items.
 */
package com.torberex.data.datasource.cache

import com.torberex.data.local.cache.CacheEntry
import com.torberex.domain.model.translate.TranslateBookmarkEntity

class TranslationBookmarkCacheDataSource : CacheDataSource<List<TranslateBookmarkEntity>> {

    private val cache = LinkedHashMap<String, CacheEntry<List<TranslateBookmarkEntity>>>()

    override fun get(key: String): CacheEntry<List<TranslateBookmarkEntity>>? {
        return cache[key]
    }

    override fun set(key: String, value: CacheEntry<List<TranslateBookmarkEntity>>) {
        // Nothing in this class expires an entry, so it stays until it is overwritten, removed or
        // cleared.
        cache[key] = value
    }

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun clear() {
        cache.clear()
    }
}
