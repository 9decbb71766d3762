/*
 * Draws one selectable level entry: a 60dp remote image above a centered caption, reporting taps
 * through a callback with no ripple. The caller owns the selection state and passes it in as
 * isSelected, which switches only the caption's styling.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common_compose.ext.noRippleClickable

@Composable
fun LevelItem(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    imageUrl: String,
    onLevelClicked: () -> Unit = {},
) {
    // The click modifier is on the whole Column, so a tap on either the image or the caption calls
    // onLevelClicked; the default callback does nothing.
    Column(
        modifier = modifier.noRippleClickable { onLevelClicked() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = "level",
            modifier = Modifier.size(60.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))
        // Selected items get the primary label color and bold 12 type, while others get the
        // secondary color and regular 12 type.
        Text(
            text = text,
            color = if (isSelected)
                TorberexTheme.colors.label.onBgPrimary else
                TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = if (isSelected)
                TorberexTheme.typos.bold.font12 else TorberexTheme.typos.regular.font12
        )
    }
}

@ThemePreview
@Composable
fun LevelItemPreview() {
    TorberexTheme {
        // Only the unselected styling is rendered here.
        LevelItem(
            text = "Level 1",
            isSelected = false,
            imageUrl = ""
        )
    }
}
