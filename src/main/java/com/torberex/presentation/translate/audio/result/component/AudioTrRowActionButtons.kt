/*
 * Draws a horizontal row of four icon buttons for an audio translation result: copy, bookmark,
 * full screen and share. Each button only forwards a fixed AudioTranslationResultIntent to the
 * caller's onUiAction, so the hosting screen handles every action. The row keeps no state;
 * isBookmarked only chooses which star icon is shown. A preview renders the row inside the app
 * theme.
 */
package com.torberex.presentation.translate.audio.result.component

import androidx.compose.foundation.layout.Arrangement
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
import com.torberex.presentation.translate.audio.result.AudioTranslationResultIntent

/**
 * The row holds no bookmark state of its own, so the star changes only when the caller recomposes
 * it with a new isBookmarked value after handling OnClickBookmark.
 */
@Composable
fun AudioTrRowActionButtons(
    modifier: Modifier = Modifier,
    isBookmarked: Boolean,
    onUiAction: (AudioTranslationResultIntent) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each Icon uses Color.Unspecified as its tint, so the drawable's own colours are drawn
        // instead of being tinted with the current content colour.
        IconButton(
            onClick = {
                onUiAction(AudioTranslationResultIntent.OnClickCopyTrTextToClipboard)
            },
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_copy_line_24dp),
                    contentDescription = "copy button",
                    tint = Color.Unspecified
                )
            }
        )
        // The weighted spacer takes all leftover width, keeping copy at the start and pushing the
        // other three buttons to the end.
        Spacer(Modifier.weight(1f))
        IconButton(
            onClick = {
                onUiAction(AudioTranslationResultIntent.OnClickBookmark)
            },
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(
                        id = if (!isBookmarked) {
                            // An outline star is shown when the item is not bookmarked, and a
                            // filled star when it is.
                            R.drawable.ic_star_line_24dp
                        } else R.drawable.ic_star_fill_24dp
                    ),
                    contentDescription = "bookmark icon",
                    tint = Color.Unspecified
                )
            }
        )
        IconButton(
            onClick = {
                onUiAction(AudioTranslationResultIntent.OnClickTrResultFullScreen)
            },
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_full_screen_line_24dp),
                    contentDescription = "full screen button",
                    tint = Color.Unspecified
                )
            }
        )
        IconButton(
            onClick = {
                onUiAction(AudioTranslationResultIntent.OnClickShare)
            },
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_share_line_24dp),
                    contentDescription = "share button",
                    tint = Color.Unspecified
                )
            }
        )
    }
}

/**
 * The preview shows only the unbookmarked state with a no-op callback, so clicks do nothing.
 */
@ThemePreview
@Composable
fun AudioTrRowActionButtonsPreview() {
    TorberexTheme {
        AudioTrRowActionButtons(
            isBookmarked = false,
            onUiAction = {}
        )
    }
}
