/*
 * Pairs a cached value with its creation time in epoch milliseconds.
 */
package com.torberex.data.local.cache

data class CacheEntry<T>(
    val value: T,
    val createdAt: Long = System.currentTimeMillis()
)
