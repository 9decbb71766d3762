/*
 * Holds two shared composable lambdas for the acquired-points component. The first draws a
 * fixed-width tooltip-style text box. The second renders ArcadeAcquiredPoint with sample
 * statistics. Both are vals in an object, so each use gets the same lambda instance.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.dashboard.ArcadeUserStatistics
import com.torberex.presentation.common.langset.LangSet

internal object `ComposableSingletons$ArcadeAcquiredPointKt` {
  /**
   * Background comes after width and before padding, so the rounded 6dp fill spans the full 200dp
   * and sits under the 10dp inner padding around the localized text.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Text(
      modifier = Modifier.width(200.dp).background(color = TorberexTheme.colors.overlay.thick, shape = RoundedCornerShape(6.dp)).padding(10.dp),
      text = LangSet.get("arcade_attainable_points_desc"),
      color = TorberexTheme.colors.system.white,
      textAlign = TextAlign.Center,
      style = TorberexTheme.typos.regular.font11
    )
  }

  /**
   * Only currentPoint 3000 and a nine-digit totalTaskQuantity are set; the other
   * ArcadeUserStatistics fields keep their defaults, and both trailing flags are false.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    ArcadeAcquiredPoint(
      Modifier,
      ArcadeUserStatistics(
        currentPoint = 3000,
        totalTaskQuantity = 323322323
      ),
      false,
      false
    )
  }
}
