/*
 * Supplies four shared composable lambdas with receiver scopes. The first two need a
 * LazyItemScope, so they only run as lazy list items. The last two need a RowScope, so they only
 * run inside a Row. Every text is fetched from LangSet by key, so wording changes belong in the
 * localization data.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

internal object `ComposableSingletons$ArcadeNoticeBottomSheetKt` {
  /**
   * Full-width, centered bold-24 heading with 8dp of padding above and below.
   */
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Text(
      modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
      text = LangSet.get("ac_bottom_service_noti"),
      color = TorberexTheme.colors.label.onBgPrimary,
      textAlign = TextAlign.Center,
      style = TorberexTheme.typos.bold.font24
    )
  }

  /**
   * Emits the notice body and then a 24dp spacer, so this list item always ends with a gap below
   * the content.
   */
  internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
    ArcadeNoticeBottomSheetContent()
    Spacer(modifier = Modifier.fillMaxWidth().size(24.dp))
  }

  /**
   * Centered white label in bold 16.
   */
  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(
      text = LangSet.get("confirm"),
      color = TorberexTheme.colors.system.white,
      textAlign = TextAlign.Center,
      style = TorberexTheme.typos.bold.font16
    )
  }

  /**
   * Uses the primary on-background label color in bold 14, with no center alignment.
   */
  internal val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text(
      text = LangSet.get("hide_oneday"),
      color = TorberexTheme.colors.label.onBgPrimary,
      style = TorberexTheme.typos.bold.font14
    )
  }
}
