/*
 * Shows one history result string as full-width secondary text with horizontal padding, cut off
 * with an ellipsis after an optional line limit and aligned to the end edge for right-to-left
 * layouts. A preview renders it with sample text.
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

@Composable
fun HistoryResultSection(
    result: String,
    maxLine: Int = Int.MAX_VALUE,
    isRtl: Boolean,
    modifier: Modifier = Modifier
) {
    // TextDirection.Content takes the character order from the text itself, while textAlign
    // follows isRtl, so the two are set separately. Because maxLine defaults to Int.MAX_VALUE, the
    // ellipsis only shows when a caller passes a smaller limit.
    Text(
        text = result,
        color = TorberexTheme.colors.label.onBgSecondary,
        fontSize = font30,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLine,
        style = TextStyle(
            textDirection = TextDirection.Content,
            textAlign = if (isRtl) TextAlign.End else TextAlign.Start
        ),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = space16)
    )
}

@Composable
@Preview
fun HistoryResultSectionPreview() {
    HistoryResultSection(
        result = "result",
        isRtl = false
    )
}
