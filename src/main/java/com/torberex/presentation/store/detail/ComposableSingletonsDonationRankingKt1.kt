/*
 * Holds a composable lambda that renders DonationRanking with a hand-built StoreDonorRankings made
 * of two string labels and a map from integer keys to donor lists.
 */
package com.torberex.presentation.store.detail

import androidx.compose.runtime.Composable

import com.torberex.presentation.store.model.Donor
import com.torberex.presentation.store.model.StoreDonorRankings

import java.util.LinkedHashMap

internal object ComposableSingletonsDonationRankingKt1 {
    val lambda_1: @Composable () -> Unit = {
        DonationRanking(
            donationRankings = StoreDonorRankings(
                "3/26",
                "4/1",
                LinkedHashMap<Int, List<Donor>>().apply {
                    // LinkedHashMap keeps insertion order, so key 0 and its donors are always
                    // iterated before key 1.
                    put(
                        0, listOf(
                            Donor(id = 1, nickname = "user1", profileImage = ""),
                            Donor(id = 2, nickname = "user2", profileImage = ""),
                        )
                    )
                    // Key 1 gets a second pair of donors whose ids, 3 and 4, do not repeat those
                    // under key 0.
                    put(
                        1, listOf(
                            Donor(id = 3, nickname = "user3", profileImage = ""),
                            Donor(id = 4, nickname = "user4", profileImage = ""),
                        )
                    )
                },
            ),
        )
    }
}
