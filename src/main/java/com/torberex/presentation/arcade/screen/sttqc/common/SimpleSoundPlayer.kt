/*
 * Draws a compact audio player row with a progress bar, a time label and a round play/pause
 * button. It keeps no state of its own: the caller passes in the position, duration and playing
 * flag and handles taps through onClickPlay. The bar, label and icon only change when the caller
 * recomposes with new values.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.LtrLinearProgressbar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.util.formatTime

/**
 * Both currentPosition and duration are divided by 1000f before formatting, so they must be given
 * in the same unit.
 */
@Composable
fun SimpleSoundPlayer(
    modifier: Modifier = Modifier,
    currentPosition: Float,
    duration: Float,
    isMediaPlaying: Boolean,
    onClickPlay: () -> Unit = {}
) {
    // Forces left-to-right layout, so the bar, label and button keep this order in right-to-left
    // locales.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        Row(
            modifier = modifier
                .background(TorberexTheme.colors.overlay.thin)
                .padding(16.dp, 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the bar whatever width is left after the fixed spacers, label and
            // 32.dp button are measured.
            LtrLinearProgressbar(
                Modifier.weight(1f),
                currentPosition,
                duration,
                TorberexTheme.colors.system.inverse,
                TorberexTheme.colors.system.grey4
            )

            // The label that follows falls back only when the position is exactly 0f: position 0f
            // with duration 185000f formats 185f, while position 42000f formats 42f.
            Spacer(Modifier.size(10.dp))

            // Shows the current position, or the total duration while playback hasn't started
            Text(
                text = formatTime(
                    time = currentPosition
                        .takeIf { it != 0f }
                        ?.div(1000f)
                        ?: (duration / 1000f)
                ),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font12
            )

            Spacer(Modifier.size(16.dp))

            // The guard means a tap does nothing while duration is exactly 0f, even though the
            // button is still drawn.
            IconButton(
                onClick = {
                    if (duration != 0f) {
                        onClickPlay()
                    }
                },
                modifier = Modifier
                    .background(TorberexTheme.colors.system.inverse, RoundedCornerShape(100))
                    .size(32.dp)
            ) {
                // Shows the play icon when not playing and pause while playing, but
                // contentDescription stays "play" in both states.
                Icon(
                    imageVector = if (!isMediaPlaying)
                        ImageVector.vectorResource(id = R.drawable.ic_player_play_system_blue)
                    else
                        ImageVector.vectorResource(id = R.drawable.ic_player_pause_system_blue_16dp),
                    contentDescription = "play",
                    tint = TorberexTheme.colors.label.onTintPrimary
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun SimpleSoundPlayerPreview() {
    // Wraps the sample in TorberexTheme so that the theme colors and typography resolve in the
    // preview.
    TorberexTheme(content = simpleSoundPlayerSample)
}
