/*
 * Runs the recording step of audio translation. It collects the view model's state and turns taps,
 * lifecycle events and the back key into intents. It reacts to one-off effects by navigating,
 * beeping or opening a dialog. A Success state shows the language pair, the transcript area and
 * either the idle bar with the tone choice or the recording bar, while the tone sheet, the tooltip
 * and the current dialog are local UI state. A recording starts only after a check of the
 * microphone permission, and a finished one leaves through onFinishRecording.
 */
package com.torberex.presentation.translate.audio

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.DialogEvent
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.model.displayName
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.translate.audio.component.IdleAudioTranslationBottombar
import com.torberex.presentation.translate.audio.component.RecordingAudioTranslationBottombar
import com.torberex.presentation.translate.common.LanguageSelector
import com.torberex.presentation.translate.common.ToneSelectorBottomSheet
import com.torberex.presentation.translate.model.RecordingState

/**
 * The recording screen of audio translation: the language pair, the live transcript and its
 * translation, and the record button. Navigation leaves through the three callbacks.
 */
@Composable
fun AudioTranslationScreen(
    viewModel: AudioTranslationViewModel = hiltViewModel(),
    onFinish: () -> Unit,
    onPickLanguage: (ClickFrom, Int, Int) -> Unit,
    onFinishRecording: (String, String, Float, Long, Long, Boolean, Int) -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read on each composition and passed to the idle bar and the tone sheet so they can mirror
    // their layout.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // One alias for dispatch, so every lambda below and the language tap handlers send intents the
    // same way.
    val action: (AudioTranslationIntent) -> Unit = viewModel::dispatch
    // At most one dialog shows at a time, and NONE shows none. It is held with remember, so it is
    // not kept when the screen is recreated.
    var dialogEvent by remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }
    // Local visibility holders, read and set through value below; like the dialog, they are not
    // saved across recreation.
    val isToneSelectBottomSheetVisible = remember(calculation = ToneSelectBottomSheetVisibleState)
    val isAiplusTooltipVisible = remember(calculation = AiplusTooltipVisibleState)
    // One tone generator at full volume on the music stream, kept for the life of the composition
    // and released in onDispose below.
    val toneGenerator = remember { ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME) }

    // Recording starts only once the microphone permission is held; a refusal shows the dialog
    // that leads to the app settings.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // A grant from the system prompt starts the recording just as a tap does when the
            // permission is already held.
            action(AudioTranslationIntent.OnClickStartRecording)
        } else {
            dialogEvent = DialogEvent.PERMISSION_DENIED
        }
    }

    // Effects are one-off, so they are handled here and not from the state, and effects not listed
    // are ignored. onFinishRecording gets its seven values in a fixed order (transcript, file
    // path, duration, debounce, throttle, AI+ flag, tone index), and the caller must read them the
    // same way.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is AudioTranslationEffect.NavigateBack -> onFinish()
            is AudioTranslationEffect.NavigateToLanguagePicker -> onPickLanguage(
                effect.clickFrom,
                effect.pair.from.id,
                effect.pair.to.id
            )
            is AudioTranslationEffect.NavigateToAudioTranslationResult -> onFinishRecording(
                effect.sttResult,
                effect.recordingFilePath,
                effect.duration,
                effect.debounceDuration,
                effect.throttleDuration,
                effect.isAiplusAvailable,
                effect.aiplusToneIndex
            )
            is AudioTranslationEffect.ShowTranscriptionFailDialog -> {
                // A failed transcription opens the record-again dialog instead of leaving the
                // screen.
                dialogEvent = DialogEvent.AUDIO_TRANSLATE_RECORD_AGAIN
            }
            is AudioTranslationEffect.OnStartRecordingBeep,
            is AudioTranslationEffect.OnEndRecordingBeep -> {
                // The start and the end of a recording play the same beep, which lasts
                // BEEP_DURATION_MS.
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS)
            }
            else -> {}
        }
    }

    // The recorder pauses while the screen is in the background and resumes with it.
    DisposableEffect(lifecycleOwner) {
        // Pause and resume become intents, and the other lifecycle events are ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> action(AudioTranslationIntent.OnPauseRecording)
                Lifecycle.Event.ON_RESUME -> action(AudioTranslationIntent.OnResumeRecording)
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Leaving composition, or a new lifecycle owner, removes the observer and releases the
        // tone generator.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            toneGenerator.release()
        }
    }

    // The system back key takes the same path as the top bar arrow, so the view model decides how
    // to leave.
    BackHandler { action(AudioTranslationIntent.OnNavigateBack) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.defaultBase)
    ) {
        TorberexTopAppBar(
            navigationIcon = {
                IconButton(
                    onClick = { action(AudioTranslationIntent.OnNavigateBack) },
                    content = AudioTranslationBackIcon
                )
            },
            actions = AudioTranslationTopBarActions
        )

        // Only Success shows content; Loading and Error fill the area below the top bar.
        when (val current = state) {
            is AudioTranslationState.Loading -> LoadingScreen()
            is AudioTranslationState.Error -> NetworkErrorScreen(
                onClick = { action(AudioTranslationIntent.OnClickRefresh) }
            )
            is AudioTranslationState.Success -> {
                // The three language tap handlers are built from action, so each tap reaches the
                // view model as an intent.
                LanguageSelector(
                    fromLanguage = current.languagePair.from.displayName(LanguageDisplayType.AUDIO),
                    toLanguage = current.languagePair.to.displayName(LanguageDisplayType.AUDIO),
                    onClickFromLanguage = ClickFromLanguageAction(action),
                    onClickToLanguage = ClickToLanguageAction(action),
                    onClickSwapLanguage = ClickSwapLanguageAction(action)
                )

                // weight(1f) gives the text area the height left between the language bar and the
                // bottom bar.
                AudioTranslationLoaded(
                    modifier = Modifier
                        .weight(1f)
                        .padding(16.dp),
                    state = current
                )

                // Any recording state other than Idle shows the recording bar with its timer and
                // stop button.
                if (current.recordState is RecordingState.Idle) {
                    IdleAudioTranslationBottombar(
                        isAiplusAvailable = current.isAiplusAvailable,
                        selectedToneIndex = current.selectedToneIndex,
                        tones = current.tones,
                        isAiplusTooltipVisible = isAiplusTooltipVisible.value,
                        isRtl = isRtl,
                        onClickToneSelector = { isToneSelectBottomSheetVisible.value = true },
                        onClickRecording = {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                                == PackageManager.PERMISSION_GRANTED
                            ) {
                                // The permission is checked on every tap, so a permission revoked
                                // in settings is asked for again before a recording starts.
                                action(AudioTranslationIntent.OnClickStartRecording)
                            } else {
                                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        },
                        onClickAiPlusTooltip = {
                            isAiplusTooltipVisible.value = isAiplusTooltipVisible.value.not()
                        }
                    )
                } else {
                    RecordingAudioTranslationBottombar(
                        recordingState = current.recordState,
                        currentRecordingTime = current.currentRecordingTime,
                        timerEndText = current.timerEndText,
                        onClickStopRecording = { action(AudioTranslationIntent.OnClickStopRecording) }
                    )
                }

                // A pick sends the tone intent first and then closes the sheet.
                if (isToneSelectBottomSheetVisible.value) {
                    ToneSelectorBottomSheet(
                        tones = current.tones,
                        selectedIndex = current.selectedToneIndex,
                        isRtl = isRtl,
                        onDismiss = { isToneSelectBottomSheetVisible.value = false },
                        onClickTone = { tone ->
                            action(AudioTranslationIntent.OnSelectTone(tone))
                            isToneSelectBottomSheetVisible.value = false
                        }
                    )
                }
            }
        }
    }

    // The dialogs follow the content and depend only on dialogEvent, not on the screen state.
    when (dialogEvent) {
        // Not cancelable, so the user must choose. Both buttons clear the dialog and leave the
        // screen, and confirm opens the app settings page first.
        DialogEvent.PERMISSION_DENIED -> FltComposeDialog(
            title = LangSet["req_permission_ttl"],
            message = LangSet["mic_permission_txt"],
            confirmText = LangSet["settings"],
            cancelText = LangSet["cancel"],
            isCancelable = false,
            onClickConfirmed = {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI selects this app's details page, and FLAG_ACTIVITY_NEW_TASK
                    // lets the intent start from a context that may not be an activity.
                    data = Uri.parse("package:${context.packageName}")
                    addCategory(Intent.CATEGORY_DEFAULT)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
                dialogEvent = DialogEvent.NONE
                action(AudioTranslationIntent.OnNavigateBack)
            },
            onClickCanceled = {
                dialogEvent = DialogEvent.NONE
                action(AudioTranslationIntent.OnNavigateBack)
            }
        )

        // A dismiss only closes the dialog and keeps the screen. Confirm records again, and cancel
        // leaves the screen.
        DialogEvent.AUDIO_TRANSLATE_RECORD_AGAIN -> FltComposeDialog(
            message = LangSet["voice_recog_fail"],
            confirmText = LangSet["rec_again"],
            cancelText = LangSet["cancel"],
            onDismiss = { dialogEvent = DialogEvent.NONE },
            onClickConfirmed = {
                action(AudioTranslationIntent.OnClickReRecord)
                dialogEvent = DialogEvent.NONE
            },
            onClickCanceled = {
                dialogEvent = DialogEvent.NONE
                action(AudioTranslationIntent.OnNavigateBack)
            }
        )

        else -> {}
    }
}

/**
 * The transcript and its translation while recording; the guide text while idle.
 */
@Composable
internal fun AudioTranslationLoaded(
    modifier: Modifier = Modifier,
    state: AudioTranslationState.Success,
) {
    // The column scrolls, so a long transcript and translation stay reachable inside the height
    // that weight gives it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The guide text and the transcript layout have separate flags in the state, so both,
        // either or neither can show.
        if (state.visibleStatusText) {
            Text(
                text = LangSet["voice_guide_1"],
                style = TorberexTheme.typos.regular.font16,
                color = TorberexTheme.colors.label.onBgSecondary
            )
        }
        if (state.visibleSttLayout) {
            Text(
                text = state.sttResult,
                style = TorberexTheme.typos.bold.font24,
                color = TorberexTheme.colors.label.onBgPrimary
            )
            Text(
                text = state.translation,
                style = TorberexTheme.typos.medium.font18,
                color = TorberexTheme.colors.system.blue
            )
        }
    }
}

/**
 * Beep length in milliseconds, passed to startTone.
 */
private const val BEEP_DURATION_MS = 150
