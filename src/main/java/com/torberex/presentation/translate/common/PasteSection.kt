/*
 * Draws one full-width rounded row that shows a given text on the left and a localized "paste"
 * label on the right, and calls the supplied callback when the label is tapped. The preview loads
 * a "paste" string into LangSet before drawing, so the label lookup has a value.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable

import kotlin.collections.mapOf

@Composable
fun PasteSection(
    modifier: Modifier = Modifier,
    target: String,
    onClickPaste: () -> Unit = {}
) {
    // The background comes before the padding in the chain, so the rounded 8dp fill covers the
    // padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = TorberexTheme.colors.label.onBgPrimary,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f gives this text the width left over after the paste label. A long target is
        // then cut to one ellipsized line and does not push the label out.
        Text(
            target,
            modifier = Modifier.weight(1f),
            color = TorberexTheme.colors.label.onTintPrimary,
            style = TorberexTheme.typos.regular.font14,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The label text is looked up by the "paste" key, and tapping it runs onClickPaste, which
        // does nothing by default.
        Text(
            LangSet.get("paste"),
            modifier = Modifier
                .padding(8.dp)
                .noRippleClickable(onClickPaste),
            color = TorberexTheme.colors.label.onTintSecondary,
            style = TorberexTheme.typos.bold.font14
        )
    }
}

@ThemePreview
@Composable
private fun PasteSectionPreview() {
    // The map is set before PasteSection composes, so LangSet.get("paste") finds an entry in the
    // preview.
    LangSet.set(
        mapOf(
            "paste" to "붙여넣기"
        )
    )
    TorberexTheme {
        PasteSection(
            target = "Test"
        )
    }
}
