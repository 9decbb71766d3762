package com.torberex.domain

/**
 * Consecutive Int type tags from 0 to 4, one for each recent-language category.
 */
object RecentLanguageType {
    const val FROM = 0
    const val TO = 1
    const val EVENT = 2
    const val PROOFREADING = 3
    const val MERGE = 4
}
