/*
 * Draws a horizontal divider in the theme's separator color, inset by the same padding at both
 * ends.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun FltDivider(
    horizontalPadding: Dp = 0.dp,
    modifier: Modifier = Modifier,
    color: Color = TorberexTheme.colors.separator
) {
    // The padding is added after the caller's modifier, so a horizontalPadding of 16.dp shortens
    // the drawn line by 32.dp in total.
    HorizontalDivider(
        modifier = modifier.padding(horizontal = horizontalPadding),
        color = color
    )
}

@ThemePreview
@Composable
fun FltDividerPreview() {
    TorberexTheme {
        FltDivider()
    }
}
