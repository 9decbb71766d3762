/*
 * Draws one horizontal bar of actions for translated text, with speech playback and copy on the
 * left and bookmark, full screen and share pushed to the right. Each tap becomes a
 * TextTranslateIntent sent up through onUiAction, so this composable keeps no state of its own.
 * The bookmark icon and the speaker's look depend only on the isBookmarked and isTtsPlaying
 * parameters.
 */
package com.torberex.presentation.translate.text.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.translate.text.TextTranslateIntent

@Composable
fun RowActionButtons(
    modifier: Modifier = Modifier,
    isBookmarked: Boolean = false,
    isTtsPlaying: Boolean = false,
    onUiAction: (TextTranslateIntent) -> Unit = {},
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Speaker and copy intents are tagged with ClickFrom.To, while the bookmark, full screen
        // and share intents carry no source.
        TtsAndCopyButtons(
            isTtsPlaying = isTtsPlaying,
            onClickSpeaker = { onUiAction(TextTranslateIntent.OnClickTtsPlayer(ClickFrom.To)) },
            onClickCopy = { onUiAction(TextTranslateIntent.OnClickCopy(ClickFrom.To)) },
        )

        // The weighted spacer takes all leftover width, so the three icon buttons after it sit at
        // the row's end.
        Spacer(modifier = Modifier.weight(1f))

        IconButton(onClick = { onUiAction(TextTranslateIntent.OnClickBookmark) }) {
            // Outline star when not bookmarked, filled star otherwise; Color.Unspecified keeps the
            // drawable's own colours instead of a content tint.
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = if (!isBookmarked) R.drawable.ic_star_line_24dp else R.drawable.ic_star_fill_24dp
                ),
                contentDescription = "bookmark icon",
                tint = Color.Unspecified,
            )
        }
        IconButton(
            onClick = { onUiAction(TextTranslateIntent.OnClickFullScreen) },
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_fullscreen_24dp),
                    contentDescription = "full screen icon",
                )
            }
        )
        IconButton(
            onClick = { onUiAction(TextTranslateIntent.OnClickShare) },
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_share_24dp),
                    contentDescription = "share icon",
                )
            }
        )
    }
}

@ThemePreview
@Composable
private fun RowActionButtonsPreview() {
    TorberexTheme {
        // With all defaults the preview shows the outline star and ignores taps.
        RowActionButtons()
    }
}
