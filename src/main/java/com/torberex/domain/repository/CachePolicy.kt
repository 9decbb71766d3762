package com.torberex.domain.repository

/**
 * Tells a cached repository where a value may come from: [Type.Never] always asks the server,
 * [Type.Always] uses the cache when it holds the value, [Type.Refresh] asks the server and caches
 * the answer, [Type.Clear] takes the cached value once and removes it, and [Type.Expired] uses the
 * cache for [expires] milliseconds after the value was stored.
 */
data class CachePolicy(
    val type: Type,
    val expires: Long = 0
) {
    enum class Type {
        Never, Always, Refresh, Clear, Expired
    }
}
