/*
 * Holds three composable bodies as object fields, each built once when the object is first
 * accessed, so callers reuse one lambda instance instead of creating a new one per composition.
 * Two draw icons and the third renders a sample RowActionButtons.
 */
package com.torberex.presentation.translate.text.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R

// Cached composable lambdas used by RowActionButtons and its preview.
@java.lang.SuppressWarnings("all")
internal object `ComposableSingletons$RowActionButtonsKt` {
  /**
   * The fullscreen icon's description string is what accessibility services announce. Its tint
   * comes from the theme's secondary label color, so it follows the active theme.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
      624828969,
      false,
      @Composable {
        Icon(ImageVector.vectorResource(R.drawable.ic_fullscreen_24dp), "full size icon", tint = TorberexTheme.colors.label.onBgSecondary)
      },
    ) as Function2<Composer, Int, Unit>
  
  internal var lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
      -1646638776,
      false,
      @Composable {
        Icon(ImageVector.vectorResource(R.drawable.ic_share_arrow_24dp), "share icon", tint = TorberexTheme.colors.label.onBgSecondary)
      },
    ) as Function2<Composer, Int, Unit>
  
  /**
   * The sample keeps the bookmark flag off, so only the unbookmarked state appears, with 16dp
   * padding around it.
   */
  internal var lambda_3: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
      -458750312,
      false,
      @Composable {
        RowActionButtons(
          modifier = Modifier.Companion.padding(16.dp),
          isBookmarked = false,
        )
      },
    ) as Function2<Composer, Int, Unit>
}
