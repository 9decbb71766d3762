/*
 * Hosts the speaking-practice play screen: it reads the view model's state, draws a scaffold whose
 * bottom bar follows the recording phase, and shows loading, card or network-error content. User
 * actions go to the model as intents. One-shot effects come back to open dialogs, show a snackbar
 * or call the navigation callbacks. The microphone permission is checked before recording starts.
 * A lifecycle observer cancels recording when the screen stops, and a keyed effect publishes a
 * submission event on the app event bus.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.component.FltScaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import com.torberex.design.system.R
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingCardInfo
import com.torberex.presentation.arcade.screen.speaking.play.component.IdleSpeakingBottomBar
import com.torberex.presentation.arcade.screen.speaking.play.component.RecordingSpeakingBottombar
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun SpeakingPlayScreen(
    model: SpeakingPlayViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToTimeout: () -> Unit,
    onNavigateToEmptyCard: (emptyCardMessage: String) -> Unit,
    onNavigateToAfterPresent: (lottieResId: String, totalPoint: Int, expectedPoint: Int, bonusExp: Int, bonusPoint: Int) -> Unit,
    onNavigateToBeforePresent: (lottieResId: String, expectedPoint: Int) -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, so updates pause in the
    // background. Every branch below reads this snapshot.
    val uiState by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // rememberSaveable를 사용해 화면 회전에도 유지되도록 설정
    var isPermissionDeniedDialogVisible by rememberSaveable { mutableStateOf(false) }
    // The guide sheet flag is set in two places with different rules: from the card's
    // isGuideVisible after a fresh permission grant, or from hasRecordClicked when the permission
    // was already held.
    var isGuideSheetOpen by rememberSaveable { mutableStateOf(false) }
    // The model raises this flag with ShowRerecordDialog, and the dialog's confirm or cancel
    // callbacks clear it.
    var isRerecordDialogVisible by rememberSaveable { mutableStateOf(false) }

    // Only reached from the Idle bottom bar when RECORD_AUDIO is not yet granted. The result
    // decides whether recording starts or the denial dialog appears.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            // The denial dialog's dismiss callback also pops the screen, so a refused permission
            // ends the flow.
            isPermissionDeniedDialogVisible = true
        } else {
            // If the state is not Success or has no card info, the sheet stays closed.
            isGuideSheetOpen =
                (uiState as? SpeakingPlayState.Success)?.cardInfo?.isGuideVisible ?: false
            // Recording starts only after the grant, so the model never records without the
            // permission.
            model.dispatch(SpeakingPlayIntent.OnClickStartRecording)
        }
    }

    val lifecycle = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the coroutine of the mute snackbar that is showing, so a later mute effect can cancel
    // it first.
    var showSnackbarJob: Job? = null
    // The bus is resolved from the Android context through the entry point, not injected into the
    // model.
    val eventBus = EventBusEntryPoint.resolve(context).getEventBus()

    // Maps one-shot effects from the model to local dialog flags, the snackbar or navigation
    // callbacks. Effects not listed fall into the empty else branch and are ignored.
    com.torberex.presentation.common_compose.CollectEffect(model) { effect ->
        when (effect) {
            is SpeakingPlayEffect.ShowRerecordDialog -> {
                isRerecordDialogVisible = true
            }

            is SpeakingPlayEffect.NavToSpeakingTimeout -> {
                onNavigateToTimeout()
            }

            SpeakingPlayEffect.OnShowMediaMuteSnackbar -> {
                // Cancelling the previous job keeps repeated mute effects from stacking several
                // snackbar coroutines.
                showSnackbarJob?.cancel()
                showSnackbarJob = scope.launch {
                    launch {
                        // showSnackbar suspends until the snackbar is dismissed, so the delay
                        // below only starts after that.
                        snackbarHostState.showSnackbar(
                            message = LangSet["ac_speaking_volume_guide_msg"],
                        )
                        // Waits 2000 ms after dismissal before ending the coroutine and clearing
                        // the job reference.
                        delay(2000)
                        cancel()
                        showSnackbarJob = null
                    }
                }
            }

            is SpeakingPlayEffect.NavigateToEmptyCard -> {
                // The effect's lottieUrl is forwarded as the callback's emptyCardMessage argument.
                onNavigateToEmptyCard(effect.lottieUrl)
            }

            is SpeakingPlayEffect.NavigateToAfterPresent -> {
                onNavigateToAfterPresent(
                    effect.lottieUrl,
                    effect.totalPoint,
                    effect.expectedPoint,
                    effect.bonusExp,
                    effect.bonusPoint,
                )
            }

            is SpeakingPlayEffect.NavigateToBeforePresent -> {
                onNavigateToBeforePresent(
                    effect.lottieUrl,
                    effect.expectedPoint,
                )
            }

            else -> {}
        }
    }

    // Null while the state is not Success. Using it as the effect key restarts the effect only
    // when this value changes.
    val isFirstSubmitted =
        (uiState as? SpeakingPlayState.Success)?.isFirstSubmitted
    // Example: the key goes null, then false, then true. The effect runs three times but publishes
    // only on the true run. Later recompositions that keep true do not relaunch it, so the event
    // is sent once per change to true.
    LaunchedEffect(key1 = isFirstSubmitted) {
        if ((uiState as? SpeakingPlayState.Success)?.isFirstSubmitted == true) {
            eventBus.publishEvent(Event.Arcade.SpeakingSubmitted)
        }
    }

    // 스크린 정지 감지
    DisposableEffect(Unit) {
        // Stopping the screen, for example by going to the background, cancels an active recording
        // so it does not continue unseen.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    model.dispatch(SpeakingPlayIntent.OnCancelRecording)
                }

                else -> {}
            }
        }
        // Keyed on Unit, the observer is added once when the screen enters composition and removed
        // in onDispose, which avoids leaking it to the lifecycle.
        lifecycle.lifecycle.addObserver(observer)

        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    // The scaffold's bottom bar and content switch on the same uiState, so both change together
    // when the state moves between Loading, Success and Error.
    FltScaffold(
        title = LangSet["ac_speaking_main_ttl"],
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        topBar = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    modifier = Modifier.padding(8.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
                    tint = TorberexTheme.colors.label.onBgPrimary,
                    contentDescription = "back"
                )
            }
        },
        bottomBar = {
            when (uiState) {
                is SpeakingPlayState.Success -> {
                    // The explicit cast is needed because uiState is a delegated property, which
                    // Kotlin cannot smart cast.
                    val state = uiState as SpeakingPlayState.Success
                    // The record phase chooses the bottom bar: a disabled retry button, an idle
                    // bar with record and guide actions, a recording bar with stop, or a done bar
                    // with rerecord, submit and playback.
                    when (val recordState = state.recordState) {
                        is SpeakingRecordState.NotInitialized -> {
                            // The button is disabled, so its onNavPopback click never fires. It
                            // only displays the retry label until recording is set up.
                            FltFilledButton(
                                onClick = onNavPopback,
                                enabled = false,
                                size = ButtonSize.L,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                colors = FltButtonDefaults.fltFilledButtonColors(
                                    containerColor = TorberexTheme.colors.overlay.thin,
                                    contentColor = TorberexTheme.colors.label.onBgPrimary
                                )
                            ) {
                                Text(
                                    text = LangSet["common_try_again"],
                                    style = TorberexTheme.typos.bold.font16,
                                    color = TorberexTheme.colors.label.onBgPrimary
                                )
                            }
                        }

                        is SpeakingRecordState.Idle -> {
                            // The tooltip visibility comes from the model's state, not local UI
                            // state.
                            IdleSpeakingBottomBar(
                                isTooltipVisible = state.isTooltipVisible,
                                onClickRecording = {
                                    // 권한 체크
                                    if (ContextCompat.checkSelfPermission(
                                            context,
                                            android.Manifest.permission.RECORD_AUDIO
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        // The request result comes back to permissionLauncher's
                                        // callback, which starts recording or shows the denial
                                        // dialog.
                                        permissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
                                    } else {
                                        // 권한이 허용되어 있다면 가이드 시트 상태 갱신 후 녹음 시작
                                        isGuideSheetOpen =
                                            state.hasRecordClicked.not()
                                        // A guide sheet opened here appears as recording starts,
                                        // and only on the first record click, because
                                        // hasRecordClicked then becomes true in the model's state.
                                        model.dispatch(SpeakingPlayIntent.OnClickStartRecording)
                                    }
                                },
                                onClickGuide = {
                                    isGuideSheetOpen = true
                                }
                            )
                        }

                        is SpeakingRecordState.Recording -> {
                            // maxRecordTime is passed through so the bar can show progress against
                            // the recording limit.
                            RecordingSpeakingBottombar(
                                recordingState = recordState,
                                maxRecordTime = state.maxRecordTime,
                                onClickStopRecording = {
                                    model.dispatch(SpeakingPlayIntent.OnClickStopRecording)
                                }
                            )
                        }

                        is SpeakingRecordState.Done -> {
                            // Errors, suggestions and the recorded file URL all come from the Done
                            // state. Muted playback is reported back as an intent, and the model
                            // answers with the mute snackbar effect.
                            RecordDoneSpeakingBottombar(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                errorMessage = recordState.errorMessage,
                                suggestMessage = recordState.suggestMessage,
                                fileUrl = recordState.fileUrl,
                                onClickRerecord = {
                                    model.dispatch(SpeakingPlayIntent.OnClickRerecord)
                                },
                                onClickSubmit = {
                                    model.dispatch(SpeakingPlayIntent.OnClickSubmitRecord)
                                },
                                showMediaMuteSnackbar = {
                                    model.dispatch(SpeakingPlayIntent.OnMediaPlayerMute)
                                }
                            )
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        },
        content = {
            when (uiState) {
                is SpeakingPlayState.Loading -> {
                    // Loading shows only the spinner, and the bottom bar stays empty because it
                    // renders only in Success.
                    LoadingScreen()
                }

                is SpeakingPlayState.Success -> {
                    // A null cardInfo falls back to a default SpeakingCardInfo, so the card view
                    // always receives an object.
                    val state = uiState as SpeakingPlayState.Success
                    SpeakingPlay(
                        modifier = Modifier.padding(it),
                        cardInfo = state.cardInfo ?: SpeakingCardInfo(),
                        onDismissDialog = {
                            isPermissionDeniedDialogVisible = false
                            onNavPopback()
                        },
                        isPermissionDeniedDialogVisible = isPermissionDeniedDialogVisible,
                        isGuideBottomSheetVisible = isGuideSheetOpen,
                        isRerecordDialogVisible = isRerecordDialogVisible,
                        packageName = context.packageName,
                        onCloseGuideBottomSheet = { isGuideSheetOpen = false },
                        onClickRerecordConfirmed = {
                            isRerecordDialogVisible = false
                            model.dispatch(SpeakingPlayIntent.OnResetRecording)
                        },
                        onClickRerecordCancel = { isRerecordDialogVisible = false }
                    )
                }

                is SpeakingPlayState.Error -> {
                    // Retry dispatches a refresh intent and leaves it to the model to move the
                    // state back through Loading.
                    NetworkErrorScreen(
                        onClick = {
                            model.dispatch(SpeakingPlayIntent.OnClickRefresh)
                        },
                    )
                }

                else -> {}
            }

        }
    )

    // Drawn after the scaffold so the snackbar overlays its content, anchored at the top centre
    // rather than in the scaffold's own slot.
    Box(contentAlignment = Alignment.TopCenter) {
        SnackbarHost(hostState = snackbarHostState) {
            // Full width with a 12 dp top inset keeps the snackbar centred just below the top
            // edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The snackbar has no action, so it reports nothing back.
                Snackbar(
                    containerColor = TorberexTheme.colors.system.blue,
                ) { Text(text = it.visuals.message) }
            }
        }
    }
}
