/*
 * Keeps one reusable composable lambda that draws a NewBadge with 16 dp padding on every side.
 */
package com.torberex.presentation.setting.screen.settinghome.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsNewBadgeKt {
    val lambda1: @Composable () -> Unit = {
        NewBadge(Modifier.padding(16.dp))
    }
}
