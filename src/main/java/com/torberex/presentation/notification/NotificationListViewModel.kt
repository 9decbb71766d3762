package com.torberex.presentation.notification

/**
 * Pages are zero-based, matching the default currentPage of Loaded.
 */
private const val FIRST_PAGE_INDEX = 0
