/*
 * Shows one listening QC card. A state-driven scaffold shows a spinner, a retry button or the card
 * content, and one-off effects from the view model become navigation callbacks or point snackbars.
 * The content owns a MediaPlayer for the card's voice file. It holds audio focus only while
 * playing and sends the player's duration and position to the view model as intents. Chats appear
 * only after the player is first clicked. The submit button and the report sheet also send their
 * choices back as intents. Edited texts return from the edit screen as a fragment result.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torberex.core.ext.activity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.common.ReportBottomSheet
import com.torberex.presentation.arcade.screen.sttqc.common.SoundPlayer
import com.torberex.presentation.common.util.getAudioFocusRequest
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import kotlinx.coroutines.launch

/**
 * The listening QC play screen: the card's voice and texts, the purpose and feedback choices, edit
 * and submit. Navigation is left to [SttQcPlayFragment] through the callbacks.
 */
@Composable
fun SttQcPlayScreen(
    onBackPressed: () -> Unit,
    onBanned: (lottieUrl: String, restrictedHour: Int) -> Unit,
    onEmptyCard: (lottieUrl: String) -> Unit,
    onTimeout: () -> Unit,
    onCompleted: (
        origins: List<String>,
        targets: List<String>,
        answers: List<String>,
        voiceFileUrl: String,
        isOriginArabic: Boolean
    ) -> Unit,
    onDailyItemLimit: (title: String) -> Unit,
    viewModel: SttQcPlayViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so state stops flowing while the screen is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Snackbars need a coroutine because showSnackbar suspends until the snackbar is gone.
    val scope = rememberCoroutineScope()

    // The edit screen hands its texts back under this key.
    val fragment = LocalView.current.findFragment<SttQcPlayFragment>()
    // A constant key registers the listener once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(true) {
        fragment.setFragmentResultListener("STTQC_EDIT_DONE_KEY", SttQcPlayEditTargetTexts(viewModel))
    }

    // Every effect maps to exactly one callback. For the edit hand-over, the answers are read from
    // the current state at that moment, so a state that is not Success passes an empty list.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is SttQcPlayEffect.NavigateToSttQcEdit -> onCompleted(
                effect.origins,
                effect.targets,
                (viewModel.state.value as? SttQcPlayState.Success)?.cardInfo?.answers.orEmpty(),
                effect.voiceFileUrl,
                effect.isOriginArabic
            )
            is SttQcPlayEffect.NavigateToBanned -> onBanned(effect.lottieUrl, effect.restrictedHour)
            is SttQcPlayEffect.NavigateToEmptyCard -> onEmptyCard(effect.lottieUrl)
            SttQcPlayEffect.NavigateToDailyLimit -> onDailyItemLimit(LangSet.get("ac_sttqc_title"))
            // The card ran out of time on the server: the time-out screen tells the user.
            SttQcPlayEffect.NavigateToExpiredCard -> onTimeout()
            is SttQcPlayEffect.ShowSnackbar -> scope.launch {
                // The message is only the effect's point value turned to text.
                snackbarHostState.showSnackbar(effect.point.toString())
            }
        }
    }

    // The back button sits in the top bar and does not depend on the load state, so it works
    // during loading and on error too.
    Scaffold(
        topBar = {
            IconButton(onClick = onBackPressed, content = lambda1)
        },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = lambda3) }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Error offers a retry that sends OnClickRefresh. Only Success gets the card content
            // with the view model's dispatch as its single intent sink.
            when (val current = state) {
                SttQcPlayState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                SttQcPlayState.Error -> Button(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = { viewModel.dispatch(SttQcPlayIntent.OnClickRefresh) }
                ) { Text(LangSet.get("retry")) }
                is SttQcPlayState.Success -> SttQcPlayContent(
                    state = current,
                    onIntent = viewModel::dispatch
                )
            }
        }
    }
}

/**
 * Card content for a loaded state. The player, its audio focus and the position loop all hang off
 * one remembered MediaPlayer, and the effects below free that player and give up focus when the
 * player is replaced or the screen leaves.
 */
@Composable
private fun SttQcPlayContent(
    state: SttQcPlayState.Success,
    onIntent: (SttQcPlayIntent) -> Unit,
) {
    val context = LocalContext.current
    // Without a host activity, the layout falls back to left-to-right.
    val isRtl = context.activity?.isLayoutRtl() ?: false
    val lifecycleOwner = LocalLifecycleOwner.current
    // The playing flag is plain remembered state, so after recreation it starts as false, in step
    // with the new player.
    val isMediaPlaying = remember { mutableStateOf(false) }
    // Whether the report sheet is open is kept through rememberSaveable.
    val isReportSheetOpen = rememberSaveable { SttQcPlayLoadedReportSheetState() }
    val chatListState = rememberLazyListState()
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    // One player per voice file: its duration goes to the view model once prepared, and the end of
    // playback rewinds it and reports the played-done step.
    val mediaPlayer = remember(state.cardInfo.voiceFileUrl) {
        // A new voice URL gives a new player. The DisposableEffect keyed on the player then
        // releases the old one in onDispose.
        MediaPlayer().apply {
            // The duration in milliseconds goes to the view model as a Float once asynchronous
            // preparation ends.
            setOnPreparedListener { onIntent(SttQcPlayIntent.OnPreparedMediaPlayer(it.duration.toFloat())) }
            setOnCompletionListener {
                isMediaPlaying.value = false
                // The player rewinds to 0 so the next tap plays the file from the start.
                seekTo(0)
                onIntent(SttQcPlayIntent.OnPlayedDone)
            }
            // With an empty URL, the player gets no data source and is never prepared, so no
            // duration is reported.
            if (state.cardInfo.voiceFileUrl.isNotEmpty()) {
                setDataSource(state.cardInfo.voiceFileUrl)
                prepareAsync()
            }
        }
    }
    // Any focus change pauses playback.
    val focusRequest = remember(mediaPlayer) {
        getAudioFocusRequest {
            if (isMediaPlaying.value) mediaPlayer.pause()
            isMediaPlaying.value = false
        }
    }

    // Reports the position every 100 ms while playing. Playback that ends or pauses gives up audio
    // focus.
    LaunchedEffect(isMediaPlaying.value) {
        // The key flips whenever playback starts or stops, which cancels the previous loop at its
        // delay. The false case gives up focus, and the true case reports the position about ten
        // times a second, so 3 s of play sends roughly 30 position intents.
        if (!isMediaPlaying.value) audioManager.abandonAudioFocusRequest(focusRequest)
        while (isMediaPlaying.value) {
            onIntent(SttQcPlayIntent.OnChangeCurrentPosition(mediaPlayer.currentPosition.toFloat()))
            delay(100)
        }
    }

    // Shows the newest chat as the conversation grows.
    LaunchedEffect(state.currentChats.size) {
        // The player is item 0, so chat i is item i + 1. With 3 chats, index 3 is the last chat.
        chatListState.scrollToItem(state.currentChats.size)
    }

    // Playback pauses when the screen stops; the player is released when it leaves composition.
    DisposableEffect(mediaPlayer) {
        // The flag is cleared first, so the position loop ends and the button shows paused before
        // the player pauses.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                isMediaPlaying.value = false
                if (mediaPlayer.isPlaying) mediaPlayer.pause()
                audioManager.abandonAudioFocusRequest(focusRequest)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // onDispose also runs when the key changes to a new player, so each player is released
        // exactly once.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            audioManager.abandonAudioFocusRequest(focusRequest)
            mediaPlayer.release()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list all height left above the optional submit button.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = chatListState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
        ) {
            item {
                // The player is always the first row, above every chat.
                SoundPlayer(
                    currentPosition = state.currentPlayPosition,
                    duration = state.voiceFileDuration,
                    isMediaPlaying = isMediaPlaying.value,
                    onClickPlay = {
                        if (isMediaPlaying.value) {
                            mediaPlayer.pause()
                        } else {
                            // Focus is requested before starting, so the focus callback can pause
                            // playback if another app takes the audio.
                            audioManager.requestAudioFocus(focusRequest)
                            // Each tap toggles the flag after pausing or starting, and every tap,
                            // pause or play, sends OnClickSoundPlayer.
                            mediaPlayer.start()
                        }
                        isMediaPlaying.value = !isMediaPlaying.value
                        onIntent(SttQcPlayIntent.OnClickSoundPlayer)
                    }
                )
            }
            itemsIndexed(state.currentChats) { _, item ->
                // Nothing shows before the player is first clicked; until the question is due, the
                // opponent's text shows as typing.
                val chatItem = when {
                    !state.isSoundPlayerClicked -> ChatItem.None
                    !state.isQuestionChatItemVisible() ->
                        if (item is ChatItem.Opponent) ChatItem.Typing(item.profileUrl) else ChatItem.None
                    else -> item
                }
                // Opening the report sheet is handled here. Purpose, feedback, edit and cancel go
                // to the view model as intents.
                PlayChatItem(
                    chatItem = chatItem,
                    selectedPurposeIndex = state.selectedPurposeIndex,
                    isRtl = isRtl,
                    onClickPurpose = { onIntent(SttQcPlayIntent.OnClickPurposeItem(it)) },
                    onClickReportBtn = { isReportSheetOpen.value = true },
                    onClickFeedbackDone = { onIntent(SttQcPlayIntent.OnClickFeedbackItem(it)) },
                    onClickEdit = { onIntent(SttQcPlayIntent.OnClickEdit) },
                    onClickCancelFeedback = { onIntent(SttQcPlayIntent.OnCancelFeedback) }
                )
            }
        }
        // The button appears once either flag allows it. It accepts taps only while done is
        // allowed and no submit is in flight, so a second tap during submission sends nothing.
        if (state.isDoneVisible || state.isDoneEnable()) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = state.isDoneEnable() && !state.isSubmitting,
                onClick = { onIntent(SttQcPlayIntent.OnClickSubmit) },
                content = lambda2
            )
        }
    }

    if (isReportSheetOpen.value) {
        // The sheet lies outside the Column, over the whole content. Closing it clears the local
        // flag, and a chosen report index goes to the view model.
        ReportBottomSheet(
            reportItems = state.cardInfo.reports,
            isRtl = isRtl,
            onChangeBottomSheetState = { isReportSheetOpen.value = false },
            onChangeReportIndex = { onIntent(SttQcPlayIntent.OnChangeReportIndex(it)) }
        )
    }
}
