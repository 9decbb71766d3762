package com.torberex.core.cache

/**
 * The app's localized strings by key. A key that is not held reads as an empty string.
 */
object StringCache {
    val instance: StringCache get() = this

    private var strings: Map<String, String> = emptyMap()

    operator fun get(key: String): String = strings[key].orEmpty()
}
