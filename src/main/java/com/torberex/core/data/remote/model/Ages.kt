/*
 * Maps an index to an Age, and any index outside 0..4 falls back to Age10s, so get(7) and get(-1)
 * both give Age10s.
 */
package com.torberex.core.data.remote.model

object Ages {
    private val items by lazy {
        listOf(Age.Age10s, Age.Age20s, Age.Age30s, Age.Age40s, Age.Age50s)
    }

    fun get(idx: Int): Age {
        return try {
            items[idx]
        } catch (e: Exception) {
            items[0]
        }
    }
}
