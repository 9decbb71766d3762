/*
 * Contract for a string-keyed store of CacheEntry values that callers read, replace, remove or
 * wipe.
 */
package com.torberex.data.datasource.cache

import com.torberex.data.local.cache.CacheEntry

interface CacheDataSource<T> {
    fun get(key: String): CacheEntry<T>?
    fun set(key: String, value: CacheEntry<T>)
    fun remove(key: String)
    fun clear()
}
