/*
 * Stacks a small title over a large result value, both horizontally centered and drawn in the
 * theme's primary on-background label color, with a preview that uses sample values.
 */
package com.torberex.presentation.arcade.screen.speaking.history.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun SpeakingHistoryResult(
    modifier: Modifier = Modifier,
    title: String,
    result: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 8dp bottom padding is the only spacing between the title and the result.
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = title,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14,
            textAlign = TextAlign.Center,
        )
        // With no textAlign here, a result that wraps has its lines start-aligned inside the text;
        // only the column's alignment centers the text block as a whole.
        Text(
            text = result,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font28,
        )
    }
}

@ThemePreview
@Composable
private fun SpeakingHistoryResultPreview() {
    TorberexTheme {
        SpeakingHistoryResult(
            title = "Result",
            result = "90"
        )
    }
}
