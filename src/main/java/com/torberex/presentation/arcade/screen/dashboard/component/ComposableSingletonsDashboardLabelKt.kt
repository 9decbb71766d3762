/*
 * Keeps one shared composable lambda that renders DashboardLabel with 16dp padding. It passes a
 * title that LangSet looks up by key and the arcade navigation icon from the common module's
 * drawables.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.common.R
import com.torberex.presentation.common.langset.LangSet

internal object `ComposableSingletons$DashboardLabelKt` {
  internal val `lambda-1`: @Composable () -> Unit = {
    DashboardLabel(
      modifier = Modifier.padding(16.dp),
      title = LangSet.get("ac_taskmain_participate_ttl"),
      drawable = R.drawable.ic_nav_arcade
    )
  }
}
