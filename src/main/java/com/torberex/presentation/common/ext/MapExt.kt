/*
 * Conditional puts into mutable maps, where each function writes the entry only when its value
 * passes the check and otherwise leaves the map unchanged.
 */
package com.torberex.presentation.common.ext

inline fun <K, V> MutableMap<K, V>.putIfNotNull(
    key: K,
    value: V?
) = if (value != null) {
    put(key, value)
} else {
    null
}

fun MutableMap<String, String>.putIfNotBlank(
    key: String,
    value: String
) {
    if (value.isNotBlank()) {
        this[key] = value
    }
}

fun MutableMap<String, String>.putIfPositive(
    key: String,
    value: Int
) {
    if (value.isPositive()) {
        this[key] = value.toString()
    }
}
