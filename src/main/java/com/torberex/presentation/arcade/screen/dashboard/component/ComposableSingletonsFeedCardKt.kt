package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed

internal object `ComposableSingletons$FeedCardKt` {
  /**
   * Colours are passed as "#RRGGBB" strings rather than Color values. Every other field is fixed
   * sample text.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    FeedCard(
      modifier = Modifier.padding(16.dp),
      dto = ArcadeDashboardFeed(
        backgroundColor = "#000000",
        textColor = "#F5EFF6",
        title = "아랍어 촬영 이미지 수집",
        mission = listOf("지금 바로 참여해보세요!"),
        month = "D-123",
        reward = "최대 20P / 건당",
        participant = "2,232,398명 참여",
      )
    )
  }
}
