/*
 * Draws a bordered playback row for an audio translation result, with a round play/pause button,
 * the current play time and a "record again" text action. The caller holds all playback state and
 * passes in the time string and the playing flag. Play clicks go straight to onClickPlay. The
 * record-again tap is sent through uiAction as the OnClickRecordAgain intent. The preview fills
 * LangSet before composing so that the label key resolves.
 */
package com.torberex.presentation.translate.audio.result.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable
import com.torberex.presentation.translate.audio.result.AudioTranslationResultIntent

@Composable
fun AudioTrSoundPlayer(
    modifier: Modifier = Modifier,
    currentPlayTime: String,
    isMediaPlaying: Boolean,
    onClickPlay: () -> Unit = {},
    uiAction: (AudioTranslationResultIntent) -> Unit = {}
) {
    // The border comes before the padding, so it is drawn at the outer edge and the content sits
    // 20dp inside it.
    Row(
        modifier = modifier.border(
            width = 1.dp,
            color = TorberexTheme.colors.separator,
            shape = RoundedCornerShape(8.dp)
        ).padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 100 percent corner radius turns the 20dp background into a circle around the 10dp
        // icon.
        IconButton(
            onClick = onClickPlay,
            modifier = Modifier
                .background(
                    color = TorberexTheme.colors.system.inverse,
                    shape = RoundedCornerShape(100)
                )
                .size(20.dp)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (isMediaPlaying) {
                        com.torberex.design.resource.R.drawable.ic_player_pause_system_blue_16dp
                    } else {
                        com.torberex.design.resource.R.drawable.ic_player_play_system_blue
                    }
                ),
                contentDescription = "play icon",
                modifier = Modifier
                    .size(10.dp),
                tint = TorberexTheme.colors.label.onTintPrimary
            )
        }

        // The weight of 1f takes all the leftover width, which pushes the record-again label to
        // the end of the row.
        Text(
            text = currentPlayTime,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14
        )

        Text(
            text = LangSet["rec_again"],
            modifier = Modifier.noRippleClickable {
                uiAction(AudioTranslationResultIntent.OnClickRecordAgain)
            },
            color = TorberexTheme.colors.system.blue,
            style = TorberexTheme.typos.bold.font14
        )
    }
}

@ThemePreview
@Composable
fun AudioTrSoundPlayerPreview() {
    // Without this map the rec_again lookup in the player would find no entry, and both callbacks
    // stay at their no-op defaults.
    LangSet.set(mapOf("rec_again" to "다시 녹음하기"))
    TorberexTheme {
        AudioTrSoundPlayer(
            currentPlayTime = "00:00/00:30",
            isMediaPlaying = false
        )
    }
}
