/*
 * Two composable bodies live here as object fields built once on first access. One is a copy icon
 * tinted with the theme's secondary label color, and the other is a TtsAndCopyButtons call with no
 * arguments.
 */
package com.torberex.presentation.translate.text.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

// Cached composable lambdas used by TtsAndCopyButtons and its preview.
@java.lang.SuppressWarnings("all")
internal object `ComposableSingletons$TtsAndCopyButtonsKt` {
  internal var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
      -1003835280,
      false,
      @Composable {
        Icon(ImageVector.vectorResource(R.drawable.ic_new_copy), "copy icon", tint = TorberexTheme.colors.label.onBgSecondary)
      },
    ) as Function2<Composer, Int, Unit>
  
  internal var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
      1820120634,
      false,
      @Composable {
        // No arguments are passed, so this sample depends entirely on TtsAndCopyButtons' default
        // parameter values, and changing those defaults changes what it renders.
        TtsAndCopyButtons()
      },
    ) as Function2<Composer, Int, Unit>
}
