/*
 * Draws a stateless audio player panel with a localized guide line, a time row and a round control
 * button, all driven by values the caller supplies. The parent passes the playback position, the
 * duration and the playing flag, and handles `onClickPlay`. The panel keeps no state of its own. A
 * duration of exactly zero switches the button into a loading look, and any other value shows the
 * play/pause control.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.component.LtrLinearProgressbar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.formatTime

/**
 * `currentPosition` and `duration` use the same unit, since both go to the progress bar as
 * progress and maximum and both are divided by 1000 for the labels. For example, 65000f becomes
 * 65f before `formatTime` formats it.
 */
@Composable
fun SoundPlayer(
    modifier: Modifier = Modifier,
    currentPosition: Float,
    duration: Float,
    isMediaPlaying: Boolean,
    onClickPlay: () -> Unit = {}
) {
    // Forces left-to-right layout for the whole panel. Under a right-to-left locale, the elapsed
    // label, the bar and the total label therefore keep their order and do not mirror.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fetches the guide text by key, then passes the localized character string to
            // `replaceLangSet` so it is merged into that text.
            Text(
                text = LangSet.get("ac_sttqc_tutorial_guide")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.regular.font16
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(24.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Shows the elapsed time. It reads the same `currentPosition` that drives the bar,
                // so the label and the bar always refresh together on recomposition.
                Text(
                    text = formatTime(currentPosition / 1000),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font12
                )
                Spacer(modifier = Modifier.size(10.dp))
                // `weight(1f)` lets the bar take all width left after the two labels and the two
                // 10dp spacers. Its fill comes from `currentPosition` against `duration`.
                LtrLinearProgressbar(
                    modifier = Modifier.weight(1f),
                    currentProgress = currentPosition,
                    maxProgress = duration,
                    color = TorberexTheme.colors.system.inverse,
                    trackColor = TorberexTheme.colors.system.grey4
                )
                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    text = formatTime(duration / 1000),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font12
                )
            }
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(16.dp))
            // Compares against exactly `0f`. Only a zero duration selects the loading branch, and
            // any positive or negative value shows the live control.
            if (duration == 0f) {
                Box(contentAlignment = Alignment.TopCenter) {
                    // In the loading state this button has an empty click handler, so taps do
                    // nothing and `onClickPlay` is never called. It keeps the same 48dp round look
                    // as the live button.
                    IconButton(
                        onClick = {},
                        modifier = Modifier
                            .background(
                                color = TorberexTheme.colors.system.inverse,
                                shape = RoundedCornerShape(100)
                            )
                            .size(48.dp),
                        content = {
                            Image(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_player_play),
                                contentDescription = "play"
                            )
                        }
                    )
                    // Overlays an 80dp loader animation on the 48dp button. `TopCenter` alignment
                    // plus the -16dp offset center it over the button. The asset file name depends
                    // on whether the system is in dark theme.
                    FltLottieAnimation(
                        modifier = Modifier
                            .size(80.dp)
                            .offset(y = (-16).dp),
                        lottieCompositionSpec = LottieCompositionSpec.Asset(
                            if (isSystemInDarkTheme()) {
                                "player_loader_darkmode.json"
                            } else {
                                "player_loader.json"
                            }
                        ),
                    )
                }
            } else {
                // Hands the tap straight to the caller. Toggling playback and updating
                // `isMediaPlaying` are left to whoever supplies the callback.
                IconButton(
                    onClick = onClickPlay,
                    modifier = Modifier
                        .background(
                            color = TorberexTheme.colors.system.inverse,
                            shape = RoundedCornerShape(100)
                        )
                        .size(48.dp)
                ) {
                    // Shows the play icon while `isMediaPlaying` is false and the pause icon while
                    // it is true. The content description stays "play" in both cases.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            if (!isMediaPlaying) R.drawable.ic_player_play_system_blue
                            else R.drawable.ic_player_pause_system_blue_16dp
                        ),
                        modifier = Modifier.size(28.dp),
                        contentDescription = "play",
                        tint = TorberexTheme.colors.label.onTintPrimary
                    )
                }
                // Adds bottom spacing only in the ready state, so the panel is 16dp taller than in
                // the loading state.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .size(16.dp))
            }


        }
    }
}

@ThemePreview
@Composable
private fun SoundPlayerPreview() {
    // Renders `soundPlayerSample` as the theme content for the theme preview.
    TorberexTheme(content = soundPlayerSample)
}
