/*
 * Holds a composable lambda that renders a single DonorRankItem for a donor with id 1, nickname
 * "Donor" and an empty profileImage.
 */
package com.torberex.presentation.store.detail

import androidx.compose.runtime.Composable

import com.torberex.presentation.store.model.Donor

internal object ComposableSingletonsDonationRankingKt3 {
    val lambda_3: @Composable () -> Unit = {
        DonorRankItem(
            data = Donor(
                id = 1,
                nickname = "Donor",
                profileImage = "",
            )
        )
    }
}
