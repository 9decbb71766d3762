/*
 * Keeps two composable bodies as object fields, created once on first access: an erase icon and a
 * sample TextInputSection filled with long text. Each is cast to Function2<Composer, Int, Unit> so
 * it can be passed wherever that plain function type is expected.
 */
package com.torberex.presentation.translate.text.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.resource.R

// Cached composable lambdas used by TextInputSection and its preview.
@java.lang.SuppressWarnings("all")
internal object `ComposableSingletons$TextInputSectionKt` {
  /**
   * Color.Unspecified as the tint leaves the drawable's own colors unchanged, and the icon size is
   * fixed at 24dp rather than left to the default.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1388639038, false, @Composable {
      Icon(ImageVector.vectorResource(R.drawable.ic_erase), "erase icon", Modifier.Companion.size(24.dp),
          Color.Unspecified)
    }) as Function2<Composer, Int, Unit>
  
  /**
   * The input repeats one sentence four times and the romanized text repeats twice, so the sample
   * covers long content. Both the romanize flag and the keyboard flag are off.
   */
  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1406479574, false, @Composable {
      TextInputSection(
        input = "Culture is also an important pillar of human development.Culture is also an important pillar of human development.Culture is also an important pillar of human development.Culture is also an important pillar of human development.",
        inputRomanize = "munhwa munhwa inlyuneunneun-ui jung-yo jung-yo han chughabnidahabnida.munhwa munhwa inlyuneunneun-ui jung-yo jung-yo han chughabnidahabnida.",
        isRomanizeClicked = false,
        isKeyboardVisible = false,
      )
    }) as Function2<Composer, Int, Unit>
}
