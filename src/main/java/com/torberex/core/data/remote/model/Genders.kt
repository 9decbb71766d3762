/*
 * Maps an index to a Gender. Index 0 gives Male, 1 gives Female, and any other index falls back to
 * Male.
 */
package com.torberex.core.data.remote.model

object Genders {
    private val items by lazy {
        listOf(Gender.Male, Gender.Female)
    }

    fun get(idx: Int): Gender {
        return try {
            items[idx]
        } catch (e: Exception) {
            items[0]
        }
    }
}
