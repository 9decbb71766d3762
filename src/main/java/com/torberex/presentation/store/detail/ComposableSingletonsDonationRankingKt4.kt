/*
 * Holds a composable lambda that renders DonationRankingControls, passing only a modifier that
 * pads all four sides by the design system's space16 value.
 */
package com.torberex.presentation.store.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torberex.design.compose.theme.space16

internal object ComposableSingletonsDonationRankingKt4 {
    val lambda_4: @Composable () -> Unit = {
        DonationRankingControls(
            modifier = Modifier.padding(space16),
        )
    }
}
