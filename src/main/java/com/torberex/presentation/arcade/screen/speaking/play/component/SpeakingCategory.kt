/*
 * Renders a keyword as a small pill-shaped label using theme typography and colors, plus a preview
 * showing it with sample text.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun SpeakingCategory(
    modifier: Modifier = Modifier,
    keyword: String,
) {
    // The background modifier comes before padding, so the rounded fill also covers the 10 by 3 dp
    // inset around the text.
    Text(
        text = keyword,
        style = TorberexTheme.typos.bold.font14,
        color = TorberexTheme.colors.label.onBgSecondary,
        modifier = modifier
            .background(
                TorberexTheme.colors.overlay.thin,
                RoundedCornerShape(44.dp)
            )
            .padding(horizontal = 10.dp, vertical = 3.dp)
    )
}

/**
 * Shows the label inside TorberexTheme with a sample keyword for preview tooling.
 */
@ThemePreview
@Composable
private fun SpeakingCategoryPreview() {
    TorberexTheme {
        SpeakingCategory(keyword = "All")
    }
}
