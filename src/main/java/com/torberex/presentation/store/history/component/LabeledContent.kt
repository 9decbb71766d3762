/*
 * Lays out a fixed-width label beside its value text in one row, for the store history screens.
 * LabeledContent places two ContentText calls side by side, and a themed preview shows it with a
 * sample label.
 */
package com.torberex.presentation.store.history.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

/**
 * Both colours default to the same theme colour, so the label and value match unless a caller
 * overrides one of them.
 */
@Composable
fun LabeledContent(
    label: String,
    content: String,
    modifier: Modifier = Modifier,
    labelColor: Color = TorberexTheme.colors.label.onBgSecondary,
    contentColor: Color = TorberexTheme.colors.label.onBgSecondary
) {
    // Top alignment keeps the label level with the first line when the value wraps onto several
    // lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 80.dp width makes labels line up down a list of rows, whatever their length.
        ContentText(
            modifier = Modifier.width(80.dp),
            text = label,
            color = labelColor
        )
        // Weight 1f gives the value all the width left after the 80.dp label.
        ContentText(
            modifier = Modifier.weight(1f),
            text = content,
            color = contentColor
        )
    }
}

@ThemePreview
@Composable
private fun LabeledContentPreview() {
    // The language set is filled before the theme renders, so any lookups made during the preview
    // find an entry.
    LangSet.set(mapOf("option" to "옵션"))
    TorberexTheme {
        LabeledContent("옵션: ", content = "test")
    }
}
