/*
 * Groups lists of DonorEntity under Int keys, with start and end dates kept as plain strings.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class StoreDonorRankingsEntity(
    val startDate: String,
    val endDate: String,
    val rankers: Map<Int, List<DonorEntity>>
) : DomainModel
