/*
 * Shows the edit step of a speech-to-text check: the user hears a voice clip, edits the target
 * sentences, and can switch to a read-only view of the original texts. A MediaPlayer built once
 * from the state's voice URL is shared by the play/pause control, the position poller, the
 * audio-focus listener and the lifecycle observer, and all of them move the same isPlaying flag.
 * Audio focus is given up when playback stops, on ON_STOP and on dispose. When the view model
 * emits NavPopback, the edited values go back to the hosting fragment as a fragment result before
 * the screen pops.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.getActivity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.arcade.screen.sttqc.common.SimpleSoundPlayer
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.getAudioFocusRequest
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun SttQcEditScreen(
    viewModel: SttQcEditViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
) {
    val context = LocalContext.current
    val localView = LocalView.current
    // findFragment throws if this view is not inside an SttQcEditFragment, so the screen must be
    // hosted by that fragment; the fragment is used for the result and for hiding the keyboard.
    val fragment = localView.findFragment<SttQcEditFragment>()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The edited strings are read from this holder's targets both for the done button's enabled
    // check and for the result bundle.
    val editsInputStateHolder = rememberEditsInputStateHolder(origins = state.targetTexts)

    // Kept as a State object as well as a delegate so that OriginIcon can receive the State
    // itself.
    val isShowOriginClickedState = rememberSaveable {
        mutableStateOf(false)
    }
    var isShowOriginClicked by isShowOriginClickedState
    var isOriginTooltipVisible by rememberSaveable {
        mutableStateOf(true)
    }
    // -1 means no edit field has focus.
    var focusedIndex by rememberSaveable {
        mutableIntStateOf(-1)
    }
    // Drives only the tutorial tooltip; EditScreen gets its own isAnswerClicked, computed from
    // answerIndexs.
    var isAnswerClicked by rememberSaveable {
        mutableStateOf(false)
    }

    val coroutineScope = rememberCoroutineScope()

    // Kept as a State object so the position poller can write to it directly.
    val currentPositionState = rememberSaveable {
        mutableFloatStateOf(0f)
    }
    var currentPosition by currentPositionState
    var duration by rememberSaveable {
        mutableFloatStateOf(0f)
    }

    // Uses plain remember, unlike position and duration, so after recreation playback starts out
    // as not playing.
    val isPlaying = remember {
        mutableStateOf(false)
    }

    // remember has no key, so the data source is set from voiceFileUrl only at first composition;
    // a later URL in state does not reach this player.
    val mediaPlayer = remember {
        MediaPlayer().apply {
            setDataSource(state.voiceFileUrl)
            setOnPreparedListener {
                // MediaPlayer reports duration in milliseconds, so position and duration share
                // that unit.
                duration = it.duration.toFloat()
            }
            setOnCompletionListener {
                isPlaying.value = false
                currentPosition = 0f
                // Rewinding here makes the next play start from the beginning.
                seekTo(0)
            }
        }
    }

    val snackbar = remember {
        SnackbarHostState()
    }
    var snackbarJob by remember { mutableStateOf<Job?>(null) }

    val lifecycleOwner = LocalLifecycleOwner.current
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val focusRequest = remember {
        getAudioFocusRequest(
            AudioManager.OnAudioFocusChangeListener {
                if (isPlaying.value) {
                    mediaPlayer.pause()
                }
                isPlaying.value = false
            }
        )
    }

    CollectEffect(viewModel = viewModel) { effect ->
        when (effect) {
            // The result is set before onNavPopback runs, under the key "STTQC_EDIT_DONE_KEY",
            // with the edited strings in "data" in field order.
            SttQcEditEffect.NavPopback -> {
                // fragmentResult
                fragment.setFragmentResult(
                    "STTQC_EDIT_DONE_KEY",
                    bundleOf().apply {
                        putStringArrayList(
                            "data",
                            ArrayList(editsInputStateHolder.targets.map { it.value })
                        )
                    }
                )
                onNavPopback()
            }

            SttQcEditEffect.ShowWrongToast -> {
                // ShowWrongToast and the focus-change snackbar share snackbarJob, so each new one
                // cancels whichever job was still running.
                snackbarJob?.cancel()
                snackbarJob = coroutineScope.launch {
                    ShowWrongTestSnackbarDelayed(snackbar)(this)
                }
            }
        }
    }

    LaunchedEffect(key1 = Unit) {
        // Runs once. The prepared listener then fills in duration, which stays 0 until preparation
        // finishes.
        mediaPlayer.prepareAsync()
    }

    // Restarts whenever play state flips, so the position is polled for the current play state.
    // Playback that ends or pauses gives up audio focus.
    LaunchedEffect(isPlaying.value) {
        if (!isPlaying.value) audioManager.abandonAudioFocusRequest(focusRequest)
        // Launched in the effect's scope, so the poller for the old play state is cancelled when
        // isPlaying flips.
        launch {
            PlaybackPositionPoller(
                isMediaPlaying = isPlaying,
                mediaPlayer = mediaPlayer,
                currentPosition = currentPositionState
            )()
        }
    }

    DisposableEffect(key1 = Unit) {
        // Only ON_STOP is handled; playback is not resumed when the screen comes back.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                isPlaying.value = false
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                }
                audioManager.abandonAudioFocusRequest(focusRequest)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // After release the player must not be touched, so the observer is removed first.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            audioManager.abandonAudioFocusRequest(focusRequest)
            mediaPlayer.release()
        }
    }

    FltScaffold(
        topBar = {
            IconButton(onClick = onNavPopback) {
                Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back), contentDescription = "back")
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
        title = LangSet["ac_sttqc_mission_ttl"],
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Hiding the tooltip here is saved state, so once the user taps the origin button
                // the tooltip never shows again on this screen.
                IconButton(
                    onClick = {
                        isShowOriginClicked = !isShowOriginClicked
                        isOriginTooltipVisible = false
                    },
                    modifier = Modifier.background(
                        color = TorberexTheme.colors.overlay.thin,
                        shape = RoundedCornerShape(6.dp)
                    ),
                ) {
                    OriginIcon(isShowOriginClicked = isShowOriginClickedState)()
                }
                Spacer(modifier = Modifier.weight(1f))
                // The done button is hidden while the originals are shown.
                if (!isShowOriginClicked) {
                    FltFilledButton(
                        onClick = { EditDoneClick(viewModel, editsInputStateHolder).action() },
                        size = ButtonSize.S,
                        enabled = editsInputStateHolder.targets.map { it.value } != state.originTexts &&
                                editsInputStateHolder.targets.none { it.value.isEmpty() }
                    ) {
                        Text(text = LangSet.get("ac_sttqc_editmode_complete"), style = TorberexTheme.typos.bold.font16)
                    }
                }
            }
        },
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // isAnswerClicked is set only through SttQcEditFocusChanged, so the tooltip needs
            // tutorial mode and that callback having set it.
            if (state.isTutorial && isOriginTooltipVisible && isAnswerClicked) {
                TooltipPopup(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(it)
                        .padding(start = 10.dp),
                    arrowAlignment = if (context.getActivity()?.isLayoutRtl() == true)
                        TooltipAlignment.BOTTOM_RIGHT else
                        TooltipAlignment.BOTTOM_LEFT
                ) {
                    Text(
                        text = LangSet.get("ac_sttqc_editmode_original"),
                        color = TorberexTheme.colors.label.onTintPrimary,
                        style = TorberexTheme.typos.bold.font14
                    )
                }
            }
            Column(
                modifier = Modifier.padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SimpleSoundPlayer(
                    currentPosition = currentPosition,
                    duration = duration,
                    isMediaPlaying = isPlaying.value,
                ) {
                    PlayPauseToggle(
                        audioManager = audioManager,
                        focusRequest = focusRequest,
                        mediaPlayer = mediaPlayer,
                        isMediaPlaying = isPlaying
                    )()
                }

                // The edit fields and the originals share this column slot. The holder is
                // remembered above this branch, so switching views keeps the edited values.
                if (!isShowOriginClicked) {
                    // With no field focused, focusedIndex is -1, so isAnswerClicked is false unless
                    // answerIndexs contains -1.
                    EditScreen(
                        editsInputStateHolder = editsInputStateHolder,
                        origins = state.originTexts,
                        isTutorial = state.isTutorial,
                        focusedIndex = focusedIndex,
                        isAnswerClicked = state.answerIndexs.contains(focusedIndex),
                        isOriginArabic = state.isOriginArabic,
                        onHideKeyboard = { HideKeyboardAction(fragment)() },
                        onChangeFocus = { index ->
                            SttQcEditFocusChanged(
                                index = index,
                                state = state,
                                setFocusedIndex = { focusedIndex = it },
                                setIsAnswerClicked = { isAnswerClicked = it },
                                showSnackbar = {
                                    snackbarJob?.cancel()
                                    snackbarJob = coroutineScope.launch {
                                        ShowSnackbarAfterDelay(snackbar)(this)
                                    }
                                }
                            )
                        }
                    )
                } else {
                    OriginScreen(
                        originTexts = state.originTexts,
                        isOriginArabic = state.isOriginArabic
                    )
                }
            }
        }
    }

    // Drawn after the scaffold and filling the screen, so snackbars appear on top at the top
    // centre.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        SnackbarHost(hostState = snackbar) {
            Snackbar(snackbarData = it)
        }
    }
}
