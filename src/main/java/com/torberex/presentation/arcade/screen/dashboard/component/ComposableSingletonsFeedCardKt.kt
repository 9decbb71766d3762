/*
 * Keeps one shared composable lambda that renders FeedCard with 16dp padding and a fully filled
 * sample ArcadeDashboardFeed.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed

internal object `ComposableSingletons$FeedCardKt` {
  /**
   * Colors are given as hex strings such as #000000. The texts are fixed Korean sample strings
   * rather than LangSet keys, and encourageTexts holds a single entry.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    FeedCard(
      modifier = Modifier.padding(16.dp),
      feedCardInfo = ArcadeDashboardFeed(
        backgroundColor = "#000000",
        titleColor = "#F5EFF6",
        title = "아랍어 촬영 이미지 수집",
        encourageTexts = listOf("지금 바로 참여해보세요!"),
        dayText = "D-123",
        perPointText = "최대 20P / 건당",
        participatingText = "2,232,398명 참여",
      )
    )
  }
}
