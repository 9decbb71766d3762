/*
 * Holds a composable lambda that renders DonationRankingList with a one-entry map and
 * selectedRankingFilter 0, which matches the map's only key.
 */
package com.torberex.presentation.store.detail

import androidx.compose.runtime.Composable

import com.torberex.presentation.store.model.Donor

import kotlin.collections.mapOf

internal object ComposableSingletonsDonationRankingKt2 {
    val lambda_2: @Composable () -> Unit = {
        DonationRankingList(
            rankingItems = mapOf(
                0 to listOf(
                    Donor(id = 1, nickname = "user1", profileImage = ""),
                    Donor(id = 2, nickname = "user2", profileImage = ""),
                )
            ),
            selectedRankingFilter = 0,
        )
    }
}
