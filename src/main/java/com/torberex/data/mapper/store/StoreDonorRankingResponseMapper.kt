/*
 * Turns a list of daily donor rankings into one StoreDonorRankings. Its period comes from the
 * first day, and its donor map is keyed by each day's position in the list.
 */
package com.torberex.data.mapper.store

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.store.StoreDonorRankingWrapperResponse
import com.torberex.domain.model.store.Donor
import com.torberex.domain.model.store.StoreDonorRankings

object StoreDonorRankingResponseMapper : Mapper<StoreDonorRankingWrapperResponse, StoreDonorRankings> {

    override fun mapDomain(input: StoreDonorRankingWrapperResponse): StoreDonorRankings {
        // With no days there is no first entry to read dates from, so empty dates and an empty map
        // are returned instead.
        if (input.rankings.isEmpty()) {
            return StoreDonorRankings("", "", emptyMap())
        }

        // Only the first day's dates are used, and the dates of later days are ignored.
        val startDate = input.rankings[0].startDate
        val endDate = input.rankings[0].endDate
        // Keys are list indices, so three days give keys 0, 1 and 2 in response order.
        val rankings = input.rankings.mapIndexed { index, daily ->
            index to daily.rankers.map {
                // The type is uppercased first, so "u" and "U" both read the user. An unknown
                // type, or a missing user or twitter object, gives an empty name and image.
                val (name, imgUrl) = when (it.type.uppercase()) {
                    "U" -> Pair(it.user?.name ?: "", it.user?.localizedPhotoUrl ?: "")
                    "T" -> Pair(it.twitter?.name ?: "", it.twitter?.profileUrl ?: "")
                    else -> Pair("", "")
                }

                Donor(it.rank, name, imgUrl)
            }
        }.toMap()

        return StoreDonorRankings(startDate, endDate, rankings)
    }
}
