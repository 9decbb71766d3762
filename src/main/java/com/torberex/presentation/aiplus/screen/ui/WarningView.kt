/*
 * Shows a warning message as white regular-16 text inside a red box with rounded corners, filling
 * the available width.
 */
package com.torberex.presentation.aiplus.screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.radius4
import com.torberex.design.compose.theme.space16

@Composable
internal fun WarningView(message: String, modifier: Modifier = Modifier) {
    // The modifier order matters. The first padding(space16) leaves a margin outside the red box.
    // The background then paints the rounded shape, and the second padding(space16) moves the text
    // in from that shape's edges. Swapping the order would spread the red into the margin or push
    // the text against the edge.
    Text(
        message,
        modifier = modifier
            .fillMaxWidth()
            .padding(space16)
            .background(
                TorberexTheme.colors.system.red,
                shape = RoundedCornerShape(radius4)
            )
            .padding(space16),
        color = TorberexTheme.colors.system.white,
        style = TorberexTheme.typos.regular.font16,
    )
}

@Composable
fun WarningViewPreview() {
    TorberexTheme {
    }
}
