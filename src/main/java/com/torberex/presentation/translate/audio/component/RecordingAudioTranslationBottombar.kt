/*
 * Renders the bottom bar shown while audio is recorded for translation: a round stop button above
 * a line with the elapsed time and a second time text. The caller passes in the recording state,
 * both time strings and the stop callback, and the composable keeps no state of its own. The state
 * chooses the colors of the button's vertical gradient, and they are recomputed on every
 * recomposition, so a new volume in the state repaints the button.
 */
package com.torberex.presentation.translate.audio.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.Orange40
import com.torberex.design.compose.theme.Red40
import com.torberex.design.resource.R
import com.torberex.presentation.translate.model.RecordingState

@Composable
fun RecordingAudioTranslationBottombar(
    modifier: Modifier = Modifier,
    recordingState: RecordingState,
    currentRecordingTime: String,
    timerEndText: String,
    onClickStopRecording: () -> Unit = {}
) {
    // Louder input shifts the button gradient from orange towards red
    val buttonColors = when (recordingState) {
        is RecordingState.Recording -> {
            // The volume is split into five bands of max / 5 = 6 steps each (0-5, 6-11, 12-17,
            // 18-23, 24-29), and more red entries in the list make a redder gradient. A volume of
            // 14 falls in 12 until 18 and gives orange, orange, red, while 30 or more, or any
            // negative volume, falls to the else branch and gives solid red.
            val max = 30
            when (recordingState.currentVolume) {
                in 0 until (max / 5) -> listOf(Orange40, Orange40)
                in max / 5 until ((max / 5) * 2) -> listOf(Orange40, Orange40, Orange40, Red40)
                in (max / 5) * 2 until ((max / 5) * 3) -> listOf(Orange40, Orange40, Red40)
                in (max / 5) * 3 until ((max / 5) * 4) -> listOf(Orange40, Orange40, Red40, Red40)
                in (max / 5) * 4 until max -> listOf(Orange40, Red40, Red40)
                else -> listOf(Red40, Red40)
            }
        }

        is RecordingState.RecordingDone -> listOf(Orange40, Orange40)
        else -> emptyList()
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background comes before size in the chain, so the circular gradient fills the same
        // 80dp area as the button, and a tap anywhere on it calls onClickStopRecording.
        IconButton(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(colors = buttonColors),
                    shape = CircleShape
                )
                .size(80.dp),
            onClick = onClickStopRecording
        ) {
            Icon(
                painterResource(R.drawable.ic_player_stop), "record button",
                Modifier.size(32.dp), TorberexTheme.colors.system.white
            )
        }
        Row(
            modifier = Modifier.padding(top = 20.dp, bottom = 30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both texts use alignByBaseline so the 24-size elapsed time and the 14-size text
            // share one baseline despite their different font sizes.
            Text(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .alignByBaseline(),
                text = currentRecordingTime,
                style = TorberexTheme.typos.bold.font24,
                color = TorberexTheme.colors.label.onBgPrimary
            )
            Text(
                modifier = Modifier.alignByBaseline(),
                text = timerEndText,
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.label.onBgSecondary
            )
        }
    }
}

@ThemePreview
@Composable
private fun RecordingAudioTranslationBottombarPreview() {
    TorberexTheme {

    }
}
