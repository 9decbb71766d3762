/*
 * Converts the wrapper response to the domain rankings entity: the dates come from the first
 * period, and each period's entries become donors keyed by period index.
 */
package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.DonorEntity
import com.torberex.domain.model.store.StoreDonorRankingsEntity

fun StoreDonorRankingWrapperResponse.toDomain(): StoreDonorRankingsEntity {
    // An empty list gives empty dates and an empty map instead of failing on first().
    if (rankings.isEmpty()) {
        return StoreDonorRankingsEntity("", "", emptyMap())
    }

    val firstRanking = rankings.first()
    val startDate = firstRanking.startDate
    val endDate = firstRanking.endDate

    // Each ranking page is keyed by its position in the response
    val rankingPages = rankings.mapIndexed { index, ranking ->
        index to ranking.rankers.map {
            // The type match ignores case: U reads the user object and T reads the twitter object,
            // while any other type or a null object gives empty strings.
            val (name, photoUrl) = when (it.type.uppercase()) {
                "U" -> it.user?.name.orEmpty() to it.user?.localizedPhotoUrl.orEmpty()
                "T" -> it.twitter?.name.orEmpty() to it.twitter?.profileUrl.orEmpty()
                else -> "" to ""
            }

            DonorEntity(
                rank = it.rank,
                name = name,
                thumbnailUrl = photoUrl
            )
        }
    }.toMap()

    return StoreDonorRankingsEntity(
        startDate = startDate,
        endDate = endDate,
        rankers = rankingPages
    )
}
