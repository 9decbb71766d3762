/*
 * Draws a Material 3 divider in the theme's separator color, optionally inset by equal horizontal
 * padding; the preview renders it under TorberexTheme with default arguments.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun FltDivider(
    horizontalPadding: Dp = 0.dp,
    modifier: Modifier = Modifier
) {
    // Padding is chained after the caller's modifier, so it applies inside it.
    Divider(
        modifier = modifier.padding(horizontal = horizontalPadding),
        color = TorberexTheme.colors.separator
    )
}

@Composable
fun DividerPreview() {
    TorberexTheme {
        FltDivider()
    }
}
