package com.torberex.presentation.common.util

/**
 * Utility object for managing app versions
 * */
object VersionUtils {

    /**
     * Determines whether a current version is latest or not based on a newest version
     *
     * */
    fun isLatest(currentVersion: String, newestVersion: String): Boolean {
        val current = currentVersion.split(".").map { it.toIntOrNull() }
        val newest = newestVersion.split(".").map { it.toIntOrNull() }

        // Only current's parts are compared, so extra newest parts are ignored: "1.2" against
        // "1.2.1" counts as latest.
        current.indices.forEach {
            // A missing or non-numeric part on either side counts as latest.
            val new = newest.getOrNull(it) ?: return true
            val prev = current.getOrNull(it) ?: return true

            if (new < prev) return true
            if (new > prev) return false
        }
        return true
    }
}
