/*
 * Shows a one-line message beside a localized paste action and passes that message back to the
 * caller when the action is tapped. The outer row draws a padded tinted box. Inside it, a weighted
 * inner row holds the message so the action keeps its own width at the end.
 */
package com.torberex.presentation.aiplus.screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.radius4
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.common.langset.LangSet

@Composable
fun ClipboardPasteView(
    message: String,
    isRtl: Boolean,
    modifier: Modifier = Modifier,
    onPasteClicked: (String) -> Unit = {}
) {
    // Padding before the background leaves a margin outside the tinted shape. Padding after it
    // insets the content inside the shape.
    Row(
        modifier = modifier
            .padding(space16)
            .background(
                color = TorberexTheme.colors.overlay.thinBlue,
                shape = RoundedCornerShape(radius4)
            )
            .padding(space16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this row the width left after the paste label, so a long message is
        // ellipsized instead of pushing the label out.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = message,
                modifier = Modifier.wrapContentWidth(),
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = if (isRtl) TextAlign.End else TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font16.copy(
                    textDirection = TextDirection.Content
                )
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Text(
            text = LangSet.get("paste"),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .clickable(onClick = {
                    onPasteClicked(message)
                }),
            color = TorberexTheme.colors.system.blue,
            style = TorberexTheme.typos.bold.font16
        )
    }
}

@Preview(showBackground = false)
@Composable
fun ClipboardPasteViewPreview() {
    // The label is looked up with LangSet.get("paste"), so the preview loads that key first.
    LangSet.set(mapOf("paste" to "붙여넣기"))

    TorberexTheme(darkTheme = false) {

    }
}
