/*
 * Keeps one shared composable lambda that renders ArcadeNoticeBottomSheetContent with 16dp padding
 * on every side.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ArcadeNoticeBottomSheetContentKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    ArcadeNoticeBottomSheetContent(Modifier.padding(16.dp))
  }
}
