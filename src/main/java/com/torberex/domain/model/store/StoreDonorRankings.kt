/*
 * A date range kept as strings, plus donor lists keyed by integer.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StoreDonorRankings(
    val startDate: String,
    val endDate: String,
    val rankers: Map<Int, List<Donor>>,
) : DomainModel
