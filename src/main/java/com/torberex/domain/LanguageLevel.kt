package com.torberex.domain

/**
 * Level values where negative numbers mark Deleted and Native, and 1 to 4 run from Low to Fluent.
 */
object LanguageLevel {
    const val Deleted = -2
    const val Native = -1
    const val Low = 1
    const val Mid = 2
    const val High = 3
    const val Fluent = 4
}
