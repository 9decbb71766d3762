/*
 * Shows a speaker button and a copy button in a row, passing each click straight to the caller's
 * lambda. The component keeps no state, so the caller must set isTtsPlaying to swap the speaker
 * icon to its blue version during playback.
 */
package com.torberex.presentation.translate.text.component

import androidx.compose.foundation.layout.Row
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

@Composable
fun TtsAndCopyButtons(
    modifier: Modifier = Modifier,
    isTtsPlaying: Boolean = false,
    onClickSpeaker: () -> Unit = {},
    onClickCopy: () -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        IconButton(onClick = onClickSpeaker) {
            // Color.Unspecified keeps the drawables' own colors, so the blue playing icon is not
            // recolored by the theme.
            Icon(
                imageVector = ImageVector.vectorResource(
                    id = if (isTtsPlaying) R.drawable.ic_speaker_system_blue_32dp
                    else R.drawable.ic_speaker_32dp
                ),
                contentDescription = "speaker icon",
                tint = Color.Unspecified
            )
        }
        IconButton(onClick = onClickCopy) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_new_copy),
                contentDescription = "copy icon",
                tint = Color.Unspecified,
            )
        }
    }
}

@ThemePreview
@Composable
private fun TtsAndCopyButtonsPreview() {
    TorberexTheme {
        // The click lambdas default to no-ops, so the preview only shows the playing icon.
        TtsAndCopyButtons(isTtsPlaying = true)
    }
}
