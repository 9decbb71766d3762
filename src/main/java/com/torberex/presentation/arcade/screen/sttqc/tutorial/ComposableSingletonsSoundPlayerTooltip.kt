/*
 * Keeps two composable lambdas as vals of a single object. Each is wrapped once by
 * composableLambdaInstance with a fixed key and tracked = false, so every read returns the same
 * instance. The first draws a centered two-line card of LangSet strings on a rounded,
 * inverse-colored background. The second shows SoundPlayerTooltip inset by 16dp. Neither lambda
 * takes parameters.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * UNCHECKED_CAST is suppressed because each composableLambdaInstance result is cast to
 * Function2<Composer, Int, Unit>.
 */
@OptIn(ComposeCompilerApi::class)
@Suppress("ClassName", "INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST")
internal object `ComposableSingletons$SoundPlayerTooltipKt` {
  /**
   * The key identifies this lambda to the Compose runtime and differs from lambda_2's key.
   */
  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    key = -826954922,
    tracked = false,
    block = @Composable {
        // Background comes before padding, so the 10dp rounded fill also covers the 16dp inset
        // around the text.
        Column(
          modifier = Modifier.background(
            color = TorberexTheme.colors.system.inverse,
            shape = RoundedCornerShape(10.dp))
            .padding(
            16.dp),
          horizontalAlignment = Alignment.CenterHorizontally) {
          Text(
            text = LangSet.get("ac_sttqc_tutorial_button_01"),
            modifier = Modifier.padding(
              6.dp),
            color = TorberexTheme.colors.label.onTintPrimary,
            style = TorberexTheme.typos.bold.font14,
            textAlign = TextAlign.Center)
          // The body text is the ac_sttqc_tutorial_button_02 string run through replaceLangSet
          // with the ac_sttqc_character_litto string.
          Text(
            text = LangSet.get("ac_sttqc_tutorial_button_02").replaceLangSet(
            LangSet.get("ac_sttqc_character_litto")),
            color = TorberexTheme.colors.label.onTintPrimary, style = TorberexTheme.typos
              .regular.font14, textAlign = TextAlign.Center)
        }
    }
  ) as Function2<Composer, Int, Unit>

  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(key = 2036117317,
      tracked = false,
      block = @Composable {
      SoundPlayerTooltip(modifier = Modifier.padding(16.dp))
  }) as Function2<Composer, Int, Unit>
}
