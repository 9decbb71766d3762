/*
 * Renders a block of result text at full width with horizontal padding. It adds an ellipsis once
 * the text passes maxLine lines, which has no limit by default. The caller's modifier is extended
 * rather than replaced.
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

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16

@Composable
internal fun HistoryResultSection(
    result: String,
    maxLine: Int = Int.MAX_VALUE,
    isRtl: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // TextDirection.Content takes the direction from the string itself, so mixed-script results
    // lay out correctly. Separately, isRtl only picks which edge the text is aligned to.
    Text(
        text = result,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = space16),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLine,
        style = TorberexTheme.typos.regular.font16.copy(
            textDirection = TextDirection.Content,
        ),
        color = TorberexTheme.colors.label.onBgSecondary,
        textAlign = if (isRtl) {
            TextAlign.End
        } else {
            TextAlign.Start
        }
    )
}

@Composable
fun HistoryResultSectionPreview() {
    TorberexTheme {
    }
}
