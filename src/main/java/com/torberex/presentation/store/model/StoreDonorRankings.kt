/*
 * Donor rankings for a date range, grouped under integer keys.
 */
package com.torberex.presentation.store.model

data class StoreDonorRankings(
    val startDate: String,
    val endDate: String,
    val rankers: Map<Int, List<Donor>>
)
