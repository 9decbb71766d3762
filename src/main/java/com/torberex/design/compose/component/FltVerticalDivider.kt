/*
 * Draws a vertical separator line in the theme's separator color, with its height set explicitly
 * through the modifier chain.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.height
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme

/**
 * The height parameter defaults to 0.dp, which applies a zero height, so callers need to pass a
 * real height for the line to show.
 */
@Composable
fun FltVerticalDivider(
    modifier: Modifier = Modifier,
    height: Dp = 0.dp,
    color: Color = TorberexTheme.colors.separator
) {
    VerticalDivider(
        modifier = modifier.height(height),
        color = color
    )
}
