/*
 * Keeps one shared composable lambda that renders ArcadeParticipation with sample statistics:
 * maxHeight 3,000, previousDayPoint 900 and participationDays 2,100. Other fields keep their
 * defaults.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torberex.presentation.arcade.model.dashboard.ArcadeUserStatistics

internal object `ComposableSingletons$ArcadeParticipationKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    ArcadeParticipation(
      Modifier,
      ArcadeUserStatistics(
        maxHeight = 3_000,
        previousDayPoint = 900,
        participationDays = 2_100,
      )
    )
  }
}
