/*
 * Places the first guide copy inside GuideItem with 16 dp padding, kept as one stored composable
 * value for reuse.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val GuideItemLambda2: @Composable (() -> Unit) =  {
    GuideItem(
        modifier = Modifier.padding(16.dp),
        content = GuideItemLambda1,
    )
}
