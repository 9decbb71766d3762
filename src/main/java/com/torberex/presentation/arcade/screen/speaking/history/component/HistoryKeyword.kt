/*
 * Draws a single keyword as centered bold 14 text on a tinted background with 3dp rounded corners,
 * and previews it with the theme's default colors.
 */
package com.torberex.presentation.arcade.screen.speaking.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * The default colors are read from TorberexTheme, so callers that rely on them must be inside a
 * TorberexTheme.
 */
@Composable
fun HistoryKeyword(
    modifier: Modifier = Modifier,
    keyword: String,
    containerColor: Color = TorberexTheme.colors.overlay.thinBlue,
    contentColor: Color = TorberexTheme.colors.system.blue
) {
    // The caller's modifier runs first, so any size or margins it sets sit outside the tint;
    // background comes before padding so the color also fills the 8dp horizontal and 4dp vertical
    // padding around the text.
    Text(
        text = keyword,
        modifier = modifier
            .background(
                color = containerColor,
                shape = RoundedCornerShape(3.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = contentColor,
        style = TorberexTheme.typos.bold.font14,
        textAlign = TextAlign.Center
    )
}

@ThemePreview
@Composable
fun HistoryKeywordPreview() {
    // The theme wrapper is needed here because the default colors and the text style are read from
    // TorberexTheme.
    TorberexTheme {
        HistoryKeyword(keyword = "Keyword")
    }
}
