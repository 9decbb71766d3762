/*
 * Keeps two composable lambdas in a singleton object so each is built once and shared rather than
 * recreated on every recomposition. The first draws the close icon from the design resources. The
 * second runs inside a lazy list item scope and draws the level info header with 16 dp of vertical
 * padding and a divider beneath it.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltDivider
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.screen.common.levelinfo.component.LevelInfoHeader

internal object `ComposableSingletons$LevelInfoScreenKt` {
    // Close icon shown in the level info top bar
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "close"
        )
    }

    // Header row of the level info list followed by a divider
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        LevelInfoHeader(
            Modifier.padding(vertical = 16.dp)
        )
        FltDivider()
    }
}
