/*
 * Keeps one shared composable lambda that only runs inside a RowScope. It shows the LangSet text
 * for ac_privacy_bottom_btn in bold 16 with no explicit color, so the color comes from the style
 * or the surrounding content.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

internal object `ComposableSingletons$VoiceInfoTermsBottomSheetKt` {
  internal val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = LangSet.get("ac_privacy_bottom_btn"), style = TorberexTheme.typos.bold.font16)
  }
}
