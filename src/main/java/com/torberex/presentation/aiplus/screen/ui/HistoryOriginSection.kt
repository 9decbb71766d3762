/*
 * Shows a history entry's original text as full-width, horizontally padded body text that is cut
 * off with an ellipsis after maxLine lines.
 */
package com.torberex.presentation.aiplus.screen.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16

@Composable
fun HistoryOriginSection(
    origin: String,
    maxLine: Int = Int.MAX_VALUE,
    isRtl: Boolean,
    modifier: Modifier = Modifier,
) {
    // Alignment follows isRtl, while text direction is resolved from the characters of the text
    // itself. Because maxLine defaults to Int.MAX_VALUE, no ellipsis appears unless a caller
    // passes a smaller limit.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = space16, vertical = 0.dp),
        text = origin,
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = if (isRtl) TextAlign.End else TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLine,
        style = TorberexTheme.typos.regular.font16.copy(
            textDirection = TextDirection.Content
        ),
    )
}

@ThemePreview
@Composable
fun HistoryOriginSectionPreview() {
    TorberexTheme {

    }
}
