/*
 * Renders a tappable caption block: a title, then either the entered caption or a hint, with both
 * texts looked up by key from LangSet. The whole column sends taps to onClickEditCaption without a
 * ripple. The preview fills LangSet with both keys before it draws.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable

@Composable
public fun EditCaption(
  modifier: Modifier = Modifier,
  caption: String,
  onClickEditCaption: () -> Unit = {  },
) {
  // The tap handler is chained onto the caller's modifier, so the title and the caption text both
  // react to a tap.
  Column(modifier = modifier.noRippleClickable(onClickEditCaption)) {
    Text(
      text = LangSet.get("ac_ttl_add_concept"),
      modifier = Modifier.padding(bottom = 16.dp),
      color = TorberexTheme.colors.label.onBgPrimary,
      style = TorberexTheme.typos.bold.font16,
    )
    // Shows the hint message until a caption has been entered
    Text(
      text = LangSet.get("ac_msg_add_concept").takeIf { caption.isEmpty() } ?: caption,
      color = if (caption.isEmpty()) {
        // An empty caption, such as the "" the preview passes, shows the hint in this color. Any
        // other caption, even a single space, is shown as is in the primary color.
        TorberexTheme.colors.label.onBgTertiary
      } else {
        TorberexTheme.colors.label.onBgPrimary
      },
      style = TorberexTheme.typos.regular.font16,
    )
  }
}

@Composable
@ThemePreview
private fun EditCaptionPreview() {
  // Runs on every preview composition, before EditCaption reads the two keys.
  LangSet.set(
    mapOf(
      "ac_ttl_add_concept" to "캡션 추가",
      "ac_msg_add_concept" to "이미지에 대한 설명을 입력해주세요. (선택)",
    )
  )
  TorberexTheme { EditCaption(Modifier.padding(16.dp), "") }
}
