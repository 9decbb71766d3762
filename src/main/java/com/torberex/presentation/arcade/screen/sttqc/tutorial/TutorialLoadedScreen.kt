/*
 * Renders the tutorial step as a scrolling list with a sound player item on top, followed by
 * either a player tooltip or the chat items, and layers an optional done tooltip, report sheet and
 * feedback tooltip over it in a Box. One remembered MediaPlayer is prepared whenever a non-empty
 * voice URL arrives and reports its duration through onPreparedMediaPlayer. It is started from the
 * player's click handler only after audio focus is granted. The local isMediaPlaying flag drives a
 * polling effect that pushes the position to the caller and abandons focus when playback stops,
 * and disposal releases the player.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.common.ReportBottomSheet
import com.torberex.presentation.arcade.screen.sttqc.common.SoundPlayer
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcReportInfo
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialType
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.getAudioFocusRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All tutorial progress arrives as parameters and leaves through callbacks; only playback state,
 * the report flags and the feedback tooltip anchor are held locally.
 */
@Composable
fun TutorialLoadedScreen(
    modifier: Modifier = Modifier,
    isDoneTooltipVisible: Boolean,
    tutorialType: TutorialType,
    purposeAnswerIndex: Int,
    reportAnswerIndex: Int,
    chats: List<ChatItem>,
    reportInfos: List<SttQcReportInfo>,
    voiceFileUrl: String,
    isSoundPlayerTooltipVisible: Boolean,
    fileDuration: Float,
    currentPosition: Float,
    isQuestionItemVisible: Boolean,
    selectedPurposeIndex: Int,
    isSoundPlayerClicked: Boolean,
    isFeedbackTooltipVisible: Boolean,
    isRtl: Boolean,
    onClickPurpose: (Int) -> Unit = {},
    onClickFeedbackDone: (Boolean) -> Unit = {},
    onChangeReportIndex: (Int) -> Unit = {},
    onClickWrongAction: (String) -> Unit = {},
    onClickEdit: () -> Unit = {},
    onClickSoundPlayer: () -> Unit = {},
    onPlayedDone: () -> Unit = {},
    onPreparedMediaPlayer: (Float) -> Unit = {},
    onChangeCurrentPosition: (Float) -> Unit = {},
    onCloseSnackbar: () -> Unit = {}
) {
    val context = LocalContext.current
    // Saveable, so an open report sheet survives recreation; isMediaPlaying uses plain remember
    // and restarts as false alongside a newly built player.
    var isReportSheetOpen by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    var isMediaPlaying by remember { mutableStateOf(false) }
    // Built once per entry into composition, so both listeners keep the onPreparedMediaPlayer and
    // onPlayedDone passed on the first composition.
    val mediaPlayer = remember {
        MediaPlayer().apply {
            setOnPreparedListener {
                onPreparedMediaPlayer(this.duration.toFloat())
            }
            setOnCompletionListener {
                isMediaPlaying = false
                // Rewinding to 0 makes the next start play from the beginning; clearing the flag
                // also ends the polling loop and abandons focus through the isMediaPlaying effect.
                seekTo(0)
                onPlayedDone()
            }
        }
    }

    // Nothing here sets this back to false, so after the first report click the feedback tooltip
    // stays hidden for the rest of this screen's saved state.
    var isReportClicked by rememberSaveable { mutableStateOf(false) }
    // Written by every chat item as it is positioned, so the feedback tooltip is drawn at
    // whichever item reported last.
    val offset = remember { mutableStateOf(Offset.Zero) }

    val chatListState = rememberLazyListState()

    val lifecycleOwner = LocalLifecycleOwner.current
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Stop playback whenever audio focus changes
    val focusRequest = remember {
        // Remembered once; the listener reads isMediaPlaying through its state, so it sees the
        // current value when focus changes.
        getAudioFocusRequest {
            if (isMediaPlaying) {
                mediaPlayer.pause()
            }
            isMediaPlaying = false
        }
    }

    // The 100 ms delay lets the list lay out new items before its item count is compared.
    // Scrolling happens only when that count equals chats.size plus the sound player item.
    LaunchedEffect(chats.size) {
        // The job runs in the screen's scope, not the effect's, so a new chats.size does not
        // cancel a pending scroll. With 3 chats the list holds 4 items (player plus 3), and index
        // 3 is the last chat.
        coroutineScope.launch {
            delay(100L)
            if (chatListState.layoutInfo.totalItemsCount == chats.size + 1) {
                chatListState.animateScrollToItem(index = chats.size)
            }
        }
    }

    LaunchedEffect(isDoneTooltipVisible) {
        // Only a change to true asks the caller to close its snackbar; a change to false does
        // nothing.
        if (isDoneTooltipVisible) {
            onCloseSnackbar()
        }
    }

    LaunchedEffect(voiceFileUrl) {
        // An empty URL leaves the player and any playback untouched.
        if (voiceFileUrl.isNotEmpty()) {
            isMediaPlaying = false
            // reset returns the player to idle so setDataSource is allowed; prepareAsync later
            // fires the prepared listener with the duration.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(voiceFileUrl)
            mediaPlayer.prepareAsync()
        }
    }

    // Restarts on every flag change: when the flag is false, focus is abandoned and the loop exits
    // at once.
    LaunchedEffect(isMediaPlaying) {
        if (!isMediaPlaying) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        }
        launch {
            while (isMediaPlaying) {
                delay(100L)
                // Polls every 100 ms. For a 3000 ms file at 2500 ms it reports 2500f, and reaching
                // 3000 clears the flag; a position of 0 is never reported.
                val currentPosition = mediaPlayer.currentPosition.toFloat()
                if (currentPosition >= mediaPlayer.duration) {
                    isMediaPlaying = false
                    break
                }
                if (currentPosition > 0) {
                    onChangeCurrentPosition(currentPosition)
                }
            }
        }
    }

    // Pause playback when the screen is no longer visible
    DisposableEffect(Unit) {
        // Only ON_STOP is handled, and focus is abandoned even when nothing was playing.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                isMediaPlaying = false
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                }
                audioManager.abandonAudioFocusRequest(focusRequest)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // The observer is removed before release, so a later ON_STOP cannot reach the released
            // player.
            lifecycleOwner.lifecycle.removeObserver(observer)
            audioManager.abandonAudioFocusRequest(focusRequest)
            mediaPlayer.release()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (isDoneTooltipVisible) {
            // zIndex 1f draws the tooltip above the list at the bottom of the Box.
            TutorialDoneTooltip(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(1f)
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = chatListState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
        ) {
            // The player is always item 0, which is why the scroll check counts chats.size plus
            // one.
            item {
                // Times are float milliseconds.
                SoundPlayer(
                    currentPosition = currentPosition,
                    duration = fileDuration,
                    isMediaPlaying = isMediaPlaying,
                    onClickPlay = {
                        onClickSoundPlayer()

                        if (mediaPlayer.isPlaying.not()) {
                            // Playback starts only when focus is granted; otherwise the flag stays
                            // false and nothing plays.
                            isMediaPlaying = audioManager.requestAudioFocus(focusRequest) ==
                                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                            if (isMediaPlaying) {
                                mediaPlayer.start()
                            }
                        } else {
                            // Pausing also abandons focus here, before the flag change makes the
                            // effect abandon it again.
                            audioManager.abandonAudioFocusRequest(focusRequest)
                            isMediaPlaying = false
                            mediaPlayer.pause()
                        }
                    }
                )
            }
            // The tooltip replaces all chat items, so the list then holds two items and the
            // auto-scroll check never matches.
            if (isSoundPlayerTooltipVisible) {
                item {
                    SoundPlayerTooltip()
                }
            } else {
                itemsIndexed(chats) { _, chatItem ->
                    // Nothing shows before the player is first clicked; until the question is due,
                    // the opponent's text shows as typing.
                    TutorialChatItem(
                        chatItem = when {
                            !isSoundPlayerClicked -> ChatItem.None
                            isQuestionItemVisible -> chatItem
                            chatItem is ChatItem.Opponent -> ChatItem.Typing(chatItem.profileUrl)
                            else -> ChatItem.None
                        },
                        type = tutorialType,
                        selectedPurposeIndex = if (tutorialType == TutorialType.PASS) {
                            // In PASS mode the shown selection is forced to the answer index, and
                            // the selectedPurposeIndex parameter is ignored.
                            purposeAnswerIndex
                        } else {
                            selectedPurposeIndex
                        },
                        purposeAnswerIndex = purposeAnswerIndex,
                        isRtl = isRtl,
                        onClickPurpose = onClickPurpose,
                        onClickReportBtn = {
                            isReportClicked = true
                            isReportSheetOpen = true
                        },
                        onClickFeedbackDone = onClickFeedbackDone,
                        onClickWrongAction = onClickWrongAction,
                        onClickUserAction = onClickEdit,
                        onPositionedGlobally = { offset.value = it }
                    )
                }
            }
        }

        // Dismissing the sheet only clears isReportSheetOpen; isReportClicked stays true.
        if (isReportSheetOpen) {
            ReportBottomSheet(
                reportAnswerIndex = reportAnswerIndex,
                reportItems = reportInfos,
                isRtl = isRtl,
                onChangeBottomSheetState = { isReportSheetOpen = false },
                onChangeReportIndex = onChangeReportIndex
            )
        }

        // Shown only while the caller requests it and the report button has not yet been pressed.
        if (isFeedbackTooltipVisible && isReportClicked.not()) {
            FeedbackToolTip(
                offset = offset.value,
                isRtl = isRtl
            )
        }
    }
}

@ThemePreview
@Composable
private fun TutorialLoadedScreenPreview() {
    // Seeds LangSet with the strings the tutorial items look up, so the preview renders text
    // without loaded language data.
    LangSet.set(
        mapOf(
            "ac_sttqc_tutorial_complete_btn" to "피드백 완료",
            "ac_sttqc_question_msg_01" to "%%1가 정확하게 받아썼나요?",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_tutorial_button_01" to "버튼을 눌러 음성을 들어보세요",
            "ac_sttqc_tutorial_button_02" to "음성이 재생되면 %%1가 듣고 텍스트로 받아쓸 거예요",
            "ac_sttqc_tutorial_complete" to "버튼을 눌러 미션을 완료하세요 🔥",
            "ac_sttqc_tutorial_complete_sub" to "피드백을 완료하고 다음 미션을 진행해보세요!",
            "ac_sttqc_tutorial_guide" to "dfd"
        )
    )
    TorberexTheme {
        // An empty URL means no player is prepared, and with isSoundPlayerClicked false the single
        // chat item renders as ChatItem.None.
        TutorialLoadedScreen(
            isDoneTooltipVisible = false,
            tutorialType = TutorialType.PASS,
            purposeAnswerIndex = -1,
            reportAnswerIndex = -1,
            reportInfos = listOf(),
            chats = listOf(ChatItem.None),
            voiceFileUrl = "",
            isSoundPlayerTooltipVisible = false,
            fileDuration = 0f,
            currentPosition = 0f,
            isQuestionItemVisible = false,
            selectedPurposeIndex = -1,
            isSoundPlayerClicked = false,
            isFeedbackTooltipVisible = false,
            isRtl = false
        )
    }
}
