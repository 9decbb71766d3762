/*
 * Keeps three composable lambdas as single shared values: a close icon, an OK label for a
 * row-scoped slot, and a level-up screen body built from default state.
 */
package com.torberex.presentation.arcade.screen.common.levelup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.langset.LangSet

// This file contains the lambdas passed to composables as function types.
internal object ComposableSingletons {
  internal val lambda1: @Composable () -> Unit = {
    Icon(
      ImageVector.vectorResource(id = R.drawable.ic_close),
      contentDescription = "close"
    )
  }

  /**
   * The RowScope receiver means this lambda can only fill a row-shaped content slot, such as a
   * button's content.
   */
  internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(
					text = LangSet.get("ok"),
					style = TorberexTheme.typos.bold.font16
				)
  }

  /**
   * Uses a LevelUpState whose popup info takes all its default values.
   */
  internal val lambda3: @Composable () -> Unit = {
    LevelUpLoaded(
					state = LevelUpState(
						participatePopupInfo = ArcadeParticipatePopupInfo()
					)
				)
  }
}
