/*
 * Supplies a bottom sheet's container and scrim colors, read from TorberexTheme so they can only
 * be read during composition, and its expanded shape.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme

object FltBottomSheetDefaults {

    val containerColor: Color
        @Composable
        get() = TorberexTheme.colors.background.groupedElevated

    val scrimColor: Color
        @Composable
        get() = TorberexTheme.colors.overlay.basic

    /**
     * Only the top corners are rounded, at 16 dp, and a new shape is built on each read.
     */
    val expandedShape: Shape
        get() = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        )
}
