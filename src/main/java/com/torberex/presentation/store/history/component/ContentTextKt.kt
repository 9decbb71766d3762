/*
 * Renders text in the theme's regular 14 style, where callers may change only the modifier and
 * color, plus a themed preview.
 */
package com.torberex.presentation.store.history.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16

@Composable
fun ContentText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TorberexTheme.colors.label.onBgSecondary
) {
    // The style is fixed, so all ContentText uses share one typography.
    Text(
        text = text,
        modifier = modifier,
        style = TorberexTheme.typos.regular.font14,
        color = color
    )
}

@ThemePreview
@Composable
private fun ContentTextPreview() {
    TorberexTheme {
        // The preview supplies padding through the modifier.
        ContentText(
            text = "contentText",
            modifier = Modifier.padding(space16)
        )
    }
}
