/*
 * Turns ParticipateHomeViewModel's state into the arcade participation home page and turns its
 * one-off effects into navigation callbacks. The view model's state is collected with lifecycle
 * awareness, and each state subtype picks the body, the toolbar actions and whether the bottom
 * participate button appears. A saveable remaining-time value is shared by a coroutine started in
 * LaunchedEffect and by the bottom button's click handler and label, so the countdown and the
 * button read the same number. User actions go back to the view model by dispatching
 * ParticipateHomeIntent values, or leave the screen through the callbacks.
 */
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

/**
 * Every navigation callback defaults to a no-op, so a caller only wires the routes it needs, and
 * an unwired route does nothing.
 */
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
    // The State holder itself, not just its value, is passed to the helper functions below, so
    // they can read the state when they run rather than a value captured at composition.
    val uiStateHolder = viewModel.state.collectAsStateWithLifecycle()
    val uiState by uiStateHolder

    // rememberSaveable keeps the remaining time across configuration changes and saved-state
    // restoration. It stays 0 until something writes to it.
    val leftTimeState = rememberSaveable { mutableLongStateOf(0L) }
    var leftTime by leftTimeState
    // Holds the countdown coroutine so the effect below can cancel a running one before it starts
    // another.
    var timerJob: Job? = null

    // The handler is remembered and keyed on the seven callbacks it uses, so it is rebuilt only
    // when one of them changes. Effects that are not matched fall to else and are dropped.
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
                            // Play effects are routed by arcade type. For example, NavigateToPlay
                            // with STTQC and feedCardId 42 calls onNavigateToSttQcPlay(42), while
                            // any type other than STTQC or SPEAKING does nothing.
                            ArcadeType.STTQC -> onNavigateToSttQcPlay(effect.feedCardId)
                            ArcadeType.SPEAKING -> onNavigateToSpeakingPlay(effect.feedCardId)
                            else -> Unit
                        }
                    }

                    is ParticipateHomeEffect.NavigateToDuplicateDevice -> onNavigateToDuplicateDevice(
                        effect.imageUrl,
                        effect.backgroundColor
                    )

                    is ParticipateHomeEffect.NavigateToEmptyCard -> onNavigateToEmptyCard(effect.lottieUrl)
                    is ParticipateHomeEffect.NavigateToUserBasicInfo -> onNavigateToUserBasicInfo(effect.feedCardId)
                    else -> Unit
                }
            }
        }
    )

    // The effect is keyed on the success and banned flags, so the countdown restarts whenever
    // either flag changes. Other state changes leave the running countdown alone.
    LaunchedEffect(uiState.isSuccessState, uiState.isBanned) {
        timerJob?.cancel()
        // Counts the remaining time down once per second
        timerJob = launch {
            // Counts down to the end of the restriction, refreshed from the clock every second.
            ParticipateHomeScreen15_1(uiStateHolder, leftTimeState)
        }
    }

    // The top bar holds only a back button and no title is set. The body switches on state:
    // Loading shows LoadingScreen, BeforePlay and AfterPlay show tutorial views padded by the
    // scaffold's content padding, and Error shows a retry that dispatches OnRefresh. AfterPlay's
    // pull-to-refresh dispatches PullToRefresh instead.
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
        actions = {
            when (val state = uiState) {
                is ParticipateHomeState.BeforePlay -> {
                    // Before play, only the mission guide button is offered. STTQC passes the
                    // native language origin string, SPEAKING takes no argument, and other types
                    // make the button do nothing.
                    IconButton(
                        onClick = {
                            when (state.arcadeType) {
                                ArcadeType.STTQC -> onNavigateToSttMissionGuide(state.nativeLanguageOrigin)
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
                                ArcadeType.STTQC -> onNavigateToSttMissionGuide(state.nativeLanguageOrigin)
                                ArcadeType.SPEAKING -> onNavigateToSpeakingMissionGuide()
                                else -> Unit
                            }
                        },
                        content = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) }
                    )
                    // After play, a history button is added next to the guide button, routed by
                    // the same STTQC/SPEAKING split.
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
            if (uiState.isSuccessState) FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                size = ButtonSize.L,
                enabled = uiState.isParticipateBtnEnable,
                onClick = ParticipateHomeScreen18_1(viewModel, onNavigateToSttMissionGuide, leftTimeState, uiStateHolder),
            ) {
                // The bottom button exists only while isSuccessState holds, and it is enabled by
                // isParticipateBtnEnable. Its click handler and label are both built from the
                // shared leftTimeState and the state holder, so the label can follow the countdown
                // as the coroutine above updates the value.
                ParticipateHomeScreen18_2(leftTimeState, uiStateHolder)
            }
        },
        content = { contentPadding ->
            when (val state = uiState) {
                is ParticipateHomeState.Loading -> LoadingScreen()
                is ParticipateHomeState.BeforePlay -> BeforeTutorial(
                    modifier = Modifier.padding(contentPadding),
                    isLottieClicked = state.isLottieClicked,
                    lottieUrl = state.lottieUrl,
                    arcadeMissionStats = state.arcadeMissionStats,
                    arcadeType = state.arcadeType,
                    onClickLottie = ParticipateHomeScreen19_1_1(viewModel)
                )

                is ParticipateHomeState.AfterPlay -> AfterTutorial(
                    modifier = Modifier.padding(contentPadding),
                    arcadeMissionStats = state.arcadeMissionStats,
                    lottieUrl = state.lottieUrl,
                    isRefreshing = state.isPullToRefresh,
                    onClickNavigateToLevelInfo = { onNavigateToLevelInfo(state.arcadeType) },
                    onRefresh = { viewModel.dispatch(ParticipateHomeIntent.PullToRefresh) },
                    arcadeType = state.arcadeType,
                )

                is ParticipateHomeState.Error -> NetworkErrorScreen(onClick = { viewModel.dispatch(ParticipateHomeIntent.OnRefresh) })
                else -> Unit
            }
        }
    )
}
