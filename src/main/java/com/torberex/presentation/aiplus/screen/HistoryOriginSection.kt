/*
 * Shows a history entry's original text as one full-width, padded, large text in the primary label
 * color. Lines past maxLine are cut with an ellipsis. Horizontal alignment is chosen from the
 * isRtl flag, while the text direction is inferred from the content.
 */
package com.torberex.presentation.aiplus.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.torberex.design.compose.font30
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16

/**
 * maxLine defaults to Int.MAX_VALUE, which in practice means no limit, so the ellipsis only shows
 * when a caller passes a smaller count.
 */
@Composable
fun HistoryOriginSection(
    origin: String,
    maxLine: Int = Int.MAX_VALUE,
    isRtl: Boolean,
    modifier: Modifier = Modifier
) {
    // The alignment comes from the caller's flag alone, separate from the direction that
    // TextDirection.Content derives from the characters.
    val textAlign = if (isRtl) TextAlign.End else TextAlign.Start
    Text(
        text = origin,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = space16),
        color = TorberexTheme.colors.label.onBgPrimary,
        fontSize = font30,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLine,
        style = TextStyle(
            textAlign = textAlign,
            textDirection = TextDirection.Content
        )
    )
}

/**
 * This preview uses the default maxLine and isRtl false, so the text is start-aligned and never
 * truncated.
 */
@Preview(showBackground = true)
@Composable
fun HistoryOriginSectionPreview() {
    HistoryOriginSection(origin = "origin", isRtl = false)
}
