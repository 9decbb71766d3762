/*
 * Keeps two composable lambdas as vals of a single object, each created once by
 * composableLambdaInstance with a fixed key and tracked = false. The first draws a centered report
 * card on a rounded, inverse-colored background. Its bold line is built from two LangSet strings
 * through replaceLangSet, and a regular line follows. The second shows FeedbackToolTip and reads
 * LocalLayoutDirection while composing, so isRtl follows the direction the surrounding composition
 * provides. Neither lambda takes parameters.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

@OptIn(ComposeCompilerApi::class)
@Suppress("ClassName", "INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST")
internal object `ComposableSingletons$TutorialChatItemKt` {
  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = 93270734,
    tracked = false,
    block = @Composable {
        // Padding follows background, so the rounded fill spans the full 16dp inset.
        Column(
          modifier = Modifier.background(
            color = TorberexTheme.colors.system.inverse,
            shape = RoundedCornerShape(10.dp))
            .padding(
            16.dp),
          horizontalAlignment = Alignment.CenterHorizontally) {
          // The heading is padded only at the bottom, giving 6dp between the two lines, while the
          // sound-player card pads its heading on all sides.
          Text(
            text = LangSet.get("ac_sttqc_report_msg_01").replaceLangSet(
            LangSet.get("ac_sttqc_character_litto")),
            modifier = Modifier.padding(
              bottom = 6.dp),
            color = TorberexTheme.colors.label.onTintPrimary,
            style = TorberexTheme.typos.bold.font14,
            textAlign = TextAlign.Center)
          // This line shows its LangSet string unchanged, with no replaceLangSet step.
          Text(
            text = LangSet.get("ac_sttqc_report_msg_02"),
            color = TorberexTheme.colors.label.onTintPrimary,
            style = TorberexTheme.typos.regular.font14,
            textAlign = TextAlign.Center)
        }
    }
  ) as Function2<Composer, Int, Unit>

  /**
   * Shows the tooltip in the current layout direction, with 16dp of padding around it.
   */
  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(key = -2116701378,
      tracked = false,
      block = @Composable {
      // The color argument is left at its default
      FeedbackToolTip(modifier = Modifier.padding(16.dp),
          isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl)
  }) as Function2<Composer, Int, Unit>
}
