/*
 * Draws one keyword as a centered bold label on a rounded, tinted box. Callers can override both
 * colors, while the text style is always taken from the theme. A preview shows it with its
 * defaults.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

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
 * Default colors and text style read TorberexTheme, so this must be composed inside TorberexTheme.
 */
@Composable
fun GuideKeyword(
    modifier: Modifier = Modifier,
    keyword: String,
    backgroundColor: Color = TorberexTheme.colors.overlay.thinBlue,
    textColor: Color = TorberexTheme.colors.system.blue,
) {
    // The background is chained before the padding, so the tint fills the 10dp by 8dp inset around
    // the text; reversing the order would shrink the tint to the text bounds. The caller's
    // modifier is applied first, outside both.
    Text(
        text = keyword,
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 10.dp, vertical = 8.dp),
        color = textColor,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.bold.font14,
    )
}

@ThemePreview
@Composable
private fun GuideKeywordPreview() {
    // Wrapped in TorberexTheme because GuideKeyword's defaults read theme values.
    TorberexTheme {
        // Only the keyword is passed, so the preview shows the default thin-blue overlay with blue
        // text.
        GuideKeyword(keyword = "Keyword")
    }
}
