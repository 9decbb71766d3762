/*
 * Shows a short label as an outlined tag, built from a single themed Text whose border and inner
 * spacing come from its modifier chain, with a preview.
 */
package com.torberex.presentation.store.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun CategoryTag(
    name: String,
    modifier: Modifier = Modifier
) {
    // Border precedes padding, so the outline encloses the 8dp by 2dp inset, and the 30dp corner
    // radius rounds the ends of a short label into a pill.
    Text(
        modifier = modifier
            .border(
                width = 1.dp,
                color = TorberexTheme.colors.label.onBgTertiary,
                shape = RoundedCornerShape(30.dp),
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        text = name,
        color = TorberexTheme.colors.label.onBgSecondary,
        style = TorberexTheme.typos.bold.font12
    )
}

@ThemePreview
@Composable
private fun CategoryTagPreview() {
    TorberexTheme {
        CategoryTag(name = "고급어휘")
    }
}
