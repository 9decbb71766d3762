/*
 * Converts domain donor rankings into UI models. Each donor entity maps one to one, and the
 * rankings map keeps its keys and dates while its lists are converted.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.store.DonorEntity
import com.torberex.domain.model.store.StoreDonorRankingsEntity

fun DonorEntity.toUiModel(): Donor {
    return Donor(
        rank = rank,
        name = name,
        thumbnailUrl = thumbnailUrl,
    )
}

fun StoreDonorRankingsEntity.toUiModel(): StoreDonorRankings {
    // A null list under a key is replaced by a one-element list built from DonorEntity(), so {1:
    // null} becomes {1: [DonorEntity().toUiModel()]} and no key holds null.
    val rankers = this.rankers.mapValues {
        (it.value ?: listOf(DonorEntity())).map { it.toUiModel() }
    }

    return StoreDonorRankings(
        startDate = startDate,
        endDate = endDate,
        rankers = rankers,
    )
}
