/*
 * Holds three composable lambdas that are built once, when this object is first used, and can then
 * be reused: an info icon, a bold "start now" label meant for a row's content, and a padded
 * ArcadeIntroLoaded view. Each value is cast to its plain composable function type so callers can
 * pass it straight into slots.
 */
package com.torberex.presentation.arcade.screen.intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

// Each lambda is wrapped in a composable lambda instance with a fixed group key.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ArcadeIntroScreenKt` {
    /**
     * Draws the info vector at 24dp; a tint of Color.Unspecified tells Icon to keep the drawable's
     * own colors instead of recoloring it.
     */
    internal val lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-759328621, false, @Composable {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_info_24dp),
                contentDescription = "arcade guide",
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }) as @Composable () -> Unit

    /**
     * The RowScope receiver goes unused; the label text comes from LangSet under the key
     * start_now, in 16-size bold type.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit =
        composableLambdaInstance(709613237, false, @Composable { _: RowScope ->
            Text(
                text = LangSet.get("start_now"),
                style = TorberexTheme.typos.bold.font16
            )
        }) as @Composable RowScope.() -> Unit

    /**
     * Shows the loaded intro content inset by 16dp on every side.
     */
    internal val lambda_3: @Composable () -> Unit =
        composableLambdaInstance(-1649194189, false, @Composable {
            ArcadeIntroLoaded(
                modifier = Modifier.padding(16.dp)
            )
        }) as @Composable () -> Unit
}
