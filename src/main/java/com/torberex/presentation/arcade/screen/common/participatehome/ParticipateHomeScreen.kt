package com.torberex.presentation.arcade.screen.common.participatehome

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.mvi.ViewEffect
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ParticipateHomeScreen(
    viewModel: ParticipateHomeViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {},
    onNavigateToLevelUp: (ArcadeParticipatePopupInfo, ArcadeType) -> Unit = { _, _ -> },
    onNavigateToLevelInfo: (ArcadeType) -> Unit = {},
    onNavigateToSttMissionGuide: (String) -> Unit = {},
    onNavigateToSpeakingMissionGuide: () -> Unit = {},
    onNavigateToSttQcHistory: () -> Unit = {},
    onNavigateToSttQcPlay: (Long) -> Unit = {},
    onNavigateToSpeakingHistory: () -> Unit = {},
    onNavigateToSpeakingPlay: (Long) -> Unit = {},
    onNavigateToIntro: (ArcadeType, Long) -> Unit = { _, _ -> },
    onNavigateToDuplicateDevice: (String, String) -> Unit = { _, _ -> },
    onNavigateToEmptyCard: (String) -> Unit = {},
    onNavigateToUserBasicInfo: (Long) -> Unit = {}
) {
    // State collection pauses while the lifecycle is below STARTED, so updates arrive only while
    // the screen is visible.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Coroutines launched here are cancelled when this screen leaves the composition, which stops
    // the countdown and any refresh in progress.
    val coroutineScope = rememberCoroutineScope()

    // The remaining ban time is in milliseconds and survives configuration changes, but it is
    // reloaded from the state each time the effect below restarts.
    var leftTime by rememberSaveable { mutableLongStateOf(0L) }
    var timerJob: Job? = null

    // The handler is rebuilt only when one of the listed navigation callbacks changes, so effect
    // collection is not restarted on every recomposition.
    CollectEffect(
        viewModel,
        remember(
            onNavigateToLevelUp,
            onNavigateToIntro,
            onNavigateToSttQcPlay,
            onNavigateToSpeakingPlay,
            onNavigateToDuplicateDevice,
            onNavigateToEmptyCard,
            onNavigateToUserBasicInfo
        ) {
            { effect: ViewEffect ->
                when (effect) {
                    is ParticipateHomeEffect.NavigateToLevelUp -> onNavigateToLevelUp(
                        effect.popupInfo,
                        effect.arcadeType
                    )

                    is ParticipateHomeEffect.NavigateToIntro -> onNavigateToIntro(
                        effect.arcadeType,
                        effect.feedCardId
                    )

                    is ParticipateHomeEffect.NavigateToPlay -> effect.arcadeType.also { arcadeType ->
                        when (arcadeType) {
                            // Only STTQC and SPEAKING have a play destination, and any other
                            // arcade type drops the play effect.
                            ArcadeType.STTQC -> onNavigateToSttQcPlay(effect.feedCardId)
                            ArcadeType.SPEAKING -> onNavigateToSpeakingPlay(effect.feedCardId)
                            else -> Unit
                        }
                    }

                    is ParticipateHomeEffect.NavigateToDuplicateDevice -> onNavigateToDuplicateDevice(
                        effect.imageUrl,
                        effect.backgroundColor
                    )

                    is ParticipateHomeEffect.NavigateToEmptyCard -> onNavigateToEmptyCard(effect.value)
                    is ParticipateHomeEffect.NavigateToUserBasicInfo -> onNavigateToUserBasicInfo(effect.value)
                    else -> Unit
                }
            }
        }
    )

    // This restarts whenever the success or banned flag flips, and the countdown is taken from the
    // state at that moment.
    LaunchedEffect(uiState.isSuccessState(), uiState.isBanned()) {
        timerJob?.cancel()
        // Counts the remaining time down once per second
        timerJob = coroutineScope.launch {
            // It starts from the state's value, so a restart discards any countdown already under
            // way.
            leftTime = uiState.banLeftTime
            // It ticks until the value is no longer positive, so 3000 ms gives three ticks to 0. A
            // value that is not a whole number of seconds ends below zero, so 2500 ms goes 1500,
            // 500, -500, and a value of 0 or less starts no ticks.
            while (leftTime > 0L) {
                delay(1_000L)
                leftTime -= 1_000L
            }
        }
    }

    // The bottom button is drawn only in a success state.
    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        topBar = {
            IconButton(
                onClick = onNavPopback,
                content = { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
            )
        },
        elevation = 0.dp,
        isCenterTitle = false,
        headerContent = {
            when (val state = uiState) {
                is ParticipateHomeState.BeforePlay -> {
                    // Before play, only the guide button is offered, because history appears only
                    // after play.
                    IconButton(
                        onClick = {
                            when (state.arcadeType) {
                                // STTQC opens its guide from a URL held in the state, while
                                // SPEAKING uses a fixed destination and other types do nothing.
                                ArcadeType.STTQC -> onNavigateToSttMissionGuide(state.sttMissionGuideUrl)
                                ArcadeType.SPEAKING -> onNavigateToSpeakingMissionGuide()
                                else -> Unit
                            }
                        },
                        content = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) }
                    )
                }

                is ParticipateHomeState.AfterPlay -> {
                    IconButton(
                        onClick = {
                            when (state.arcadeType) {
                                ArcadeType.STTQC -> onNavigateToSttMissionGuide(state.sttMissionGuideUrl)
                                ArcadeType.SPEAKING -> onNavigateToSpeakingMissionGuide()
                                else -> Unit
                            }
                        },
                        content = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) }
                    )
                    // The history list button belongs only to the after-play state.
                    IconButton(
                        onClick = {
                            when (state.arcadeType) {
                                ArcadeType.STTQC -> onNavigateToSttQcHistory()
                                ArcadeType.SPEAKING -> onNavigateToSpeakingHistory()
                                else -> Unit
                            }
                        },
                        content = { Icon(imageVector = Icons.Filled.List, contentDescription = null) }
                    )
                }

                else -> Unit
            }
        },
        bottomBar = {
            if (uiState.isSuccessState()) FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                buttonSize = ButtonSize.L,
                enable = uiState.isParticipateBtnEnable(),
                onClick = { viewModel.onParticipate(uiState, leftTime, onNavigateToSttMissionGuide) },
            ) {
                // The label is recomputed from the ticking value, so the text follows the
                // countdown each second, and the same value is passed to onParticipate on click.
                Text(text = uiState.getParticipateBtnText(leftTime))
            }
        },
        content = { contentPadding ->
            when (val state = uiState) {
                is ParticipateHomeState.Loading -> LoadingScreen()
                is ParticipateHomeState.BeforePlay -> BeforeTutorial(
                    modifier = Modifier.padding(contentPadding),
                    isClicked = state.isLottieClicked(),
                    lottieUrl = state.lottieUrl,
                    arcadeMissionStats = state.arcadeMissionStats,
                    arcadeType = state.arcadeType,
                    onLottieClick = viewModel::onStartPlay
                )

                is ParticipateHomeState.AfterPlay -> AfterTutorial(
                    modifier = Modifier.padding(contentPadding),
                    arcadeMissionStats = state.arcadeMissionStats,
                    lottieUrl = state.lottieUrl,
                    isPullToRefresh = state.isPullToRefresh(),
                    onNavigateToLevelInfo = { onNavigateToLevelInfo(state.arcadeType) },
                    onPullToRefresh = { coroutineScope.launch { viewModel.onRefresh() } },
                    arcadeType = state.arcadeType,
                )

                is ParticipateHomeState.Error -> NetworkErrorScreen(extraAction = { viewModel.onRetry() })
                else -> Unit
            }
        }
    )
}
