/*
 * Draws the bottom bar shown while a speaking answer is being recorded: a blinking red dot with a
 * label, the elapsed and maximum time, a round stop button and a hint line under it. All displayed
 * values come from the caller's Recording state and maxRecordTime, and the composable keeps no
 * state of its own beyond the colour animation. Tapping the stop button forwards straight to
 * onClickStopRecording.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.animation.animateColorAsState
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.orange40
import com.torberex.design.compose.theme.red40
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.screen.speaking.play.SpeakingRecordState
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.formatTime

/**
 * Recomposes whenever the caller passes a new Recording state, so the blink, timer and volume
 * colours update only as fast as that state changes.
 */
@Composable
fun RecordingSpeakingBottombar(
    modifier: Modifier = Modifier,
    maxRecordTime: Long,
    recordingState: SpeakingRecordState.Recording,
    onClickStopRecording: () -> Unit = {}
) {

    // The dot fades between opaque red and the same red at zero alpha, so it looks like it is
    // blinking only if the caller keeps flipping isRedLightOn.
    val redLightIconColor = animateColorAsState(if (recordingState.isRedLightOn) TorberexTheme.colors.system.red else TorberexTheme.colors.system.red.copy(alpha = 0f))

    // Splits currentVolume into bands of width 6 (30 × 0.2, 0.4, 0.6, 0.8 and 1.0 truncate to 6,
    // 12, 18, 24 and 30). For example, 10 falls in 6 until 12 and gives orange, orange, orange,
    // red. Negative values and values of 30 or more take the else branch.
    val currentVolumeRange = when(recordingState.currentVolume) {
        in 0 until (30f * .2f).toInt() -> {
            listOf(orange40, orange40)
        }
        in (30f * .2f).toInt() until (30f * .4f).toInt() -> {
            listOf(orange40, orange40, orange40, red40)
        }
        in (30f * .4f).toInt() until (30f * .6f).toInt() -> {
            listOf(orange40, orange40, red40)
        }
        in (30f * .6f).toInt() until (30f * .8f).toInt() -> {
            listOf(orange40, orange40, red40, red40)
        }
        in (30f * .8f).toInt() until (30f * 1f).toInt() -> {
            listOf(orange40, red40, red40)
        }
        else -> {
            // Reached for currentVolume below 0 or at least 30, giving a solid red button.
            listOf(red40, red40)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.padding(bottom = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(6.dp),
                painter = painterResource(id = R.drawable.ic_filled_circle_red),
                contentDescription = "recording",
                tint = redLightIconColor.value
            )
            Text(
                text = LangSet.get("ac_speaking_record_progress"),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font14,
            )
        }

        Row(
            modifier = Modifier.padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both time texts divide by 1000f, so currentTime and maxRecordTime must share the
            // same unit. Baseline alignment keeps the 24-size elapsed time and the 14-size total
            // on one text line.
            Text(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .alignByBaseline(),
                text = formatTime(recordingState.currentTime / 1000f),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font24,
            )
            // The slash is a literal prefix, so the row reads as elapsed time followed by "/
            // total".
            Text(
                modifier = Modifier.alignByBaseline(),
                text = "/ ${formatTime(maxRecordTime / 1000f)}",
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14,
            )
        }

        // The gradient runs top to bottom through the chosen colours, and a repeated colour widens
        // its share of the fill. The background is drawn before size, so the circle fills the same
        // 60dp as the button.
        IconButton(
            modifier = Modifier
                .background(
                    brush = Brush.verticalGradient(currentVolumeRange),
                    shape = CircleShape
                )
                .size(60.dp),
            content = {
                Icon(
                    tint = Color.White,
                    painter = painterResource(id = R.drawable.ic_stop_recording),
                    contentDescription = "stop recording",
                )
            },
            onClick = onClickStopRecording
        )

        // The hint text is centred across the full width, below the stop button.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 10.dp),
            textAlign = TextAlign.Center,
            text = LangSet.get("ac_speaking_record_finish"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font12,
        )
    }

}

@ThemePreview
@Composable
private fun RecordingSpeakingBottombarPreview() {
    // Fills LangSet with the two keys the bar reads, so the preview shows text for both labels.
    LangSet.set(
        mapOf(
            "ac_speaking_record_progress" to "REC",
            "ac_speaking_record_finish" to "녹음 종료",
        )
    )
    TorberexTheme(
        darkTheme = false
    ) {
        // A currentVolume of 29 falls in the 24 until 30 band and shows orange, red, red. A
        // currentTime of 5000 is passed to formatTime as 5.0, and a maxRecordTime of 15 as 0.015.
        RecordingSpeakingBottombar(
            maxRecordTime = 15,
            recordingState = SpeakingRecordState.Recording(
                currentTime = 5000,
                currentVolume = 29,
                isRedLightOn = false
            )
        )
    }
}
