/*
 * Shows a title over a larger result value, centred in a column, with both lines in the theme's
 * label colour for the primary background.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun SpeakingHistoryResult(
    modifier: Modifier = Modifier, title: String, result: String
) {
    // The caller's modifier applies only to the column, so size and placement come from outside.
    Column(
        modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is centre-aligned on its own so that a wrapped title stays centred, with 8 dp
        // of space below it.
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = title,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14,
            textAlign = TextAlign.Center
        )
        // The result has no textAlign, so only the column's alignment centres it.
        Text(
            text = result,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font28
        )
    }
}

@Preview(name = "speaking history result", showBackground = true, showSystemUi = false)
@Composable
private fun SpeakingHistoryResultPreview() {
    TorberexTheme {

    }
}
