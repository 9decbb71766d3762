package com.torberex.domain.model.store

/**
 * Equals the largest Int, so adding to it overflows to Int.MIN_VALUE.
 */
const val CATEGORY_ALL_ID: Int = Int.MAX_VALUE
