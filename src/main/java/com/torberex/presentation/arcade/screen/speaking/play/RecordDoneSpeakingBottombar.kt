/*
 * A Compose bottom bar for a finished speaking recording. It plays the recording back from a URL,
 * with play and pause, elapsed time and a progress bar, and offers re-record and submit buttons.
 * When errorMessage is non-empty it also shows that error and a suggestion, and disables submit.
 * One MediaPlayer is kept for the life of the composition; it is reset and prepared asynchronously
 * each time fileUrl changes, and its prepared listener fills in duration, which swaps the loading
 * animation for the working play button. isPlaying drives an effect that polls the position and
 * gives up audio focus once playback stops. ON_STOP pauses playback, and disposal removes the
 * observer and releases the player.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.LtrLinearProgressbar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.util.getAudioFocusRequest
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.formatTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With an empty fileUrl nothing is prepared, so duration stays 0 and only the loader and
 * placeholder button are shown. The re-record and submit callbacks run before any playing audio is
 * paused.
 */
@Composable
fun RecordDoneSpeakingBottombar(
    modifier: Modifier = Modifier,
    errorMessage: String,
    suggestMessage: String,
    fileUrl: String,
    onClickRerecord: () -> Unit = {},
    onClickSubmit: () -> Unit = {},
    showMediaMuteSnackbar: () -> Unit = {}
) {
    val context = LocalContext.current

    // Position in milliseconds. After preparation it is set to the full length, so the time label
    // shows the clip's total length before the first play.
    val position = rememberSaveable { mutableFloatStateOf(0f) }
    // Length in milliseconds. A value of 0 means not prepared yet; this picks between the loader
    // and the play button and is also the progress bar's maximum.
    val duration = rememberSaveable { mutableFloatStateOf(0f) }
    // Plain remember rather than rememberSaveable, so playback state starts as false whenever this
    // composable is recreated.
    val isPlaying = remember {
        mutableStateOf<Boolean>(false)
    }
    val mediaPlayer = remember {
        MediaPlayer().apply {
            setOnPreparedListener {
                // The bare name duration is the local state, while this.duration is the player's
                // length in milliseconds. For example, a 4,500 ms clip sets both duration and
                // position to 4500f.
                duration.floatValue = this.duration.toFloat()
                position.floatValue = duration.floatValue
            }

            // When a clip ends, the bar shows the full length again and the player rewinds to 0,
            // so the next start replays from the beginning.
            setOnCompletionListener {
                isPlaying.value = false
                position.floatValue = duration.floatValue
                this.seekTo(0)
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val audioManager = remember {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    // The callback pauses the player and clears isPlaying. Clearing isPlaying restarts the polling
    // effect below, which then abandons the focus request.
    val focusRequest = remember {
        getAudioFocusRequest {
            if (isPlaying.value) mediaPlayer.pause()
            isPlaying.value = false
        }
    }

    // A looping loader animation whose asset follows the system dark theme. It is drawn only while
    // duration is 0.
    val compositionLoader by rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(
            if (isSystemInDarkTheme()) "player_loader_darkmode.json"
            else "player_loader.json"
        )
    )

    // Keyed on fileUrl. reset() puts the player back in its idle state so a new source can be set,
    // and prepareAsync() returns at once. Preparation then finishes in the prepared listener.
    LaunchedEffect(fileUrl) {
        if (fileUrl.isNotEmpty()) {
            isPlaying.value = false
            mediaPlayer.apply {
                reset()
                setDataSource(fileUrl)
                prepareAsync()
            }
        }
    }

    // Keeps the shown position in sync with the player while it is playing. Playback that ends or
    // pauses gives up audio focus.
    LaunchedEffect(isPlaying.value) {
        // Every path that stops playback ends here: the pause button, completion, focus loss,
        // ON_STOP, re-record and submit.
        if (!isPlaying.value) audioManager.abandonAudioFocusRequest(focusRequest)
        // This loop runs in the effect's scope, so a restart of the effect cancels it. It stops
        // when isPlaying turns false and updates about ten times a second.
        launch {
            while (isPlaying.value) {
                position.floatValue = mediaPlayer.currentPosition.toFloat()
                delay(100)
            }
        }
    }

    // Registered once for the composition's lifetime, because the key is Unit.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                // ON_STOP stops playback when the screen leaves the foreground. It uses the
                // player's own isPlaying check so pause() is only called on a playing player.
                isPlaying.value = false
                if (mediaPlayer.isPlaying) mediaPlayer.pause()
                audioManager.abandonAudioFocusRequest(focusRequest)
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // The observer is removed first so it can no longer touch the player. release() runs last
        // because the player cannot be used after it.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            mediaPlayer.pause()
            isPlaying.value = false
            audioManager.abandonAudioFocusRequest(focusRequest)
            mediaPlayer.release()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The suggestion text is shown only together with an error, directly beneath it.
        if (errorMessage.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(bottom = 2.dp),
                text = errorMessage,
                color = TorberexTheme.colors.system.red,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font14,
            )
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = suggestMessage,
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font14,
            )
        }
        Column(
            modifier = Modifier
                .border(1.dp, TorberexTheme.colors.separator, RoundedCornerShape(8.dp))
                .padding(horizontal = 20.dp)
                .padding(
                    top = if (duration.floatValue == 0f) 4.dp else 20.dp,
                    bottom = 20.dp
                ),
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                // This is the unprepared state: a placeholder play button whose click does
                // nothing, with the loader drawn over it.
                if (duration.floatValue == 0f) {
                    Box(
                        contentAlignment = Alignment.BottomStart
                    ) {
                        IconButton(
                            modifier = Modifier
                                .background(TorberexTheme.colors.system.inverse, CircleShape)
                                .size(32.dp),
                            onClick = { }
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_player_play_white),
                                contentDescription = "play button",
                                tint = TorberexTheme.colors.label.onTintPrimary
                            )
                        }
                        // The 48dp loader is aligned bottom-start over the 32dp button. Shifting
                        // it -8dp horizontally and +8dp vertically moves it by half of the 16dp
                        // difference on each side, which centres it on the button.
                        LottieAnimation(
                            composition = compositionLoader,
                            modifier = Modifier
                                .size(48.dp)
                                .offset(-8.dp, 8.dp),
                            iterations = LottieConstants.IterateForever,
                        )
                    }
                } else {
                    IconButton(
                        modifier = Modifier
                            .background(TorberexTheme.colors.system.inverse, CircleShape)
                            .size(32.dp),
                        onClick = {
                            if (isPlaying.value) {
                                // Pausing keeps the current position, so the next start resumes
                                // from there.
                                mediaPlayer.pause()
                            } else {
                                // Focus is requested before start(). The isPlaying toggle that
                                // follows starts the polling loop.
                                audioManager.requestAudioFocus(focusRequest)
                                mediaPlayer.start()
                            }

                            isPlaying.value = !isPlaying.value

                            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                                // The mute check runs after every click, both play and pause. It
                                // fires when the music stream volume is 0.
                                showMediaMuteSnackbar.invoke()
                            }
                        }
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = if (!isPlaying.value) R.drawable.ic_player_play_white else R.drawable.ic_player_pause_white),
                            contentDescription = "play button",
                            tint = TorberexTheme.colors.label.onTintPrimary
                        )
                    }

                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = LangSet["ac_speaking_record_end_player"],
                        color = TorberexTheme.colors.label.onBgPrimary,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TorberexTheme.typos.bold.font14,
                    )
                    // formatTime takes seconds, so the milliseconds are divided by 1000. For
                    // example, 4500 ms becomes 4.5.
                    Text(
                        text = formatTime(position.floatValue / 1000L),
                        color = TorberexTheme.colors.label.onBgSecondary,
                        style = TorberexTheme.typos.bold.font12,
                    )
                }
                // The progress bar gets the current position and the duration as its maximum.
                // Before preparation both are 0.
                LtrLinearProgressbar(
                    Modifier.fillMaxWidth(),
                    position.floatValue,
                    duration.floatValue,
                    TorberexTheme.colors.system.inverse,
                    TorberexTheme.colors.overlay.thin
                )
            }
        }
        Spacer(modifier = Modifier.fillMaxWidth().size(20.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The re-record callback is invoked first. Playback is paused only if it was running,
            // and clearing isPlaying then releases audio focus through the effect.
            FltFilledButton(
                size = ButtonSize.S,
                colors = FltButtonDefaults.fltFilledButtonColors(
                    containerColor = TorberexTheme.colors.overlay.thin
                ),
                text = {
                    Text(
                        text = LangSet["ac_speaking_record_again_btn"],
                        style = TorberexTheme.typos.bold.font12
                    )
                },
                onClick = {
                    onClickRerecord.invoke()
                    if (isPlaying.value) {
                        mediaPlayer.pause()
                        isPlaying.value = false
                    }
                }
            )
            // The weighted spacer pushes the submit button to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Submit is enabled only while no error message is shown. Like re-record, it stops
            // playback after calling its callback.
            FltFilledButton(
                size = ButtonSize.S,
                text = {
                    Text(
                        text = LangSet["ac_imgcol_submit_btn"],
                        style = TorberexTheme.typos.bold.font12
                    )
                },
                enabled = errorMessage.isEmpty(),
                onClick = {
                    onClickSubmit.invoke()

                    if (isPlaying.value) {
                        mediaPlayer.pause()
                        isPlaying.value = false
                    }
                }
            )
        }
    }
}

@Preview
@Composable
private fun RecordDoneSpeakingBottombarPreview() {
    // Seeds LangSet with sample texts for the three keys this bar reads, so the preview renders
    // labels.
    LangSet.set(
        mapOf(
            "ac_speaking_record_end_player" to "녹음 완료",
            "ac_speaking_record_again_btn" to "다시 녹음",
            "ac_imgcol_submit_btn" to "제출"
        )
    )
    TorberexTheme {
        // With an empty fileUrl the player is never prepared, so the preview shows the loading
        // state.
        RecordDoneSpeakingBottombar(
            errorMessage = "",
            suggestMessage = "슬로우 스피킹이 필요하신가요? 스위치를 켜서 번역문 들으세요.",
            fileUrl = "",
        )
    }
}
