/*
 * Renders a participation home screen from the ViewModel's state: a loading view, a network error
 * view with retry, a pre-tutorial view or a post-tutorial view. Two flows drive it. `state`
 * decides what is drawn, and `effect` carries one-shot navigation to a level-up deep link. A
 * countdown built from `sttQcStats.restrictedDate` controls the bottom button. While time remains,
 * the button shows the remaining `HH:MM:SS`, and a tap shows a two-second snackbar instead of
 * navigating. User actions reach the model through `dispatch`, and all navigation goes through the
 * hosting fragment found from the view.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ParticipateHomeScreen(model: ParticipateHomeViewModel = hiltViewModel()) {
    // The Compose view is used to find its hosting `ParticipateHomeFragment`, so `findFragment`
    // fails if this screen is composed outside that fragment.
    val ctx = LocalView.current
    val fragment = ctx.findFragment<ParticipateHomeFragment>()
    val state = model.state.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val snackBarHostState = remember { SnackbarHostState() }

    var showSnackbarJob: Job? = null
    var timerJob: Job? = null

    // Holds the milliseconds left until the restriction ends, and `rememberSaveable` keeps it
    // across configuration changes. It starts at -1, and any value of zero or less is treated as
    // free to participate.
    var leftTime = rememberSaveable { mutableLongStateOf(-1) }

    // The constant key starts this collection once, and it runs until the screen leaves
    // composition. Each `NavigateToLevelUp` effect opens the `LevelUp` deep link with its popup
    // info and `noneOption`.
    LaunchedEffect(true) {
        model.effect.collect { effect ->
            when (effect) {
                is ParticipateHomeEffect.NavigateToLevelUp -> {
                    fragment.deepLink(DeepLink.LevelUp(effect.popupInfo), noneOption)
                }
            }
        }
    }

    // Reruns whenever the success or banned flag changes. Only `AfterTutorial` carries stats, so
    // in any other state `leftTime` keeps its last value.
    LaunchedEffect(state.value.isSuccessState, state.value.isBanned) {
        // Launched in this effect's scope, so a key change cancels the earlier countdown and two
        // loops do not write leftTime at once.
        timerJob?.cancel()
        timerJob = launch {
            (state.value as? ParticipateHomeState.AfterTutorial)?.let {
                // `it` is the state captured at launch, so every tick measures against the same
                // `restrictedDate`. For example, a date 10 000 ms ahead gives 10000 and about ten
                // one-second ticks. A date already past gives a negative value, and the loop never
                // runs.
                leftTime.longValue = it.sttQcStats.restrictedDate - System.currentTimeMillis()

                // Counts down once per second while the user is still banned
                while (leftTime.longValue > 0) {
                    // Reads the current state on each tick. If the ban is lifted mid-countdown,
                    // this zeroes the time at once, so the button shows the participate label
                    // without waiting for the date.
                    if (!state.value.isBanned) {
                        leftTime.longValue = 0
                        break
                    }
                    delay(1000)
                    leftTime.longValue = it.sttQcStats.restrictedDate - System.currentTimeMillis()
                }
            }
        }
    }

    // The top bar's back icon pops the fragment's back stack. The history action and the bottom
    // button depend on the current state.
    Scaffold(
        topBar = {
            TorberexTopAppBar(
                elevation = 0.dp,
                navigationIcon = {
                    IconButton(onClick = {
                        fragment.navPopBack()
                    }) {
                        Icon(
                            ImageVector.vectorResource(R.drawable.ic_navi_arrow_back),
                            contentDescription = ""
                        )
                    }
                },
                actions = {
                    val stats = state.value

                    if (stats is ParticipateHomeState.AfterTutorial) {
                        // The history shortcut appears only once the tutorial has been passed,
                        // which is the `AfterTutorial` state.
                        IconButton(onClick = {
                            fragment.navigate(
                                ParticipateHomeFragmentDirections
                                    .actionParticipateHomeFragmentToSttQcHistoryFragment()
                            )
                        }) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_arcade_sttqc_history),
                                contentDescription = ""
                            )
                        }
                    }
                }
            )
        },
        bottomBar = {
            val stats = state.value

            if (stats.isSuccessState) {
                // Drawn only for success states, and its enabled flag follows
                // `isParticipateBtnEnable`. The time check below happens on the tap itself, so an
                // enabled button still refuses to navigate while the countdown is above zero.
                FltFilledButton(
                    onClick = {
                        if (leftTime.longValue <= 0) {
                            (state.value as? ParticipateHomeState.AfterTutorial)
                                ?.let {
                                    // After the tutorial, a tap opens play directly. Any other
                                    // success state is sent to the intro first.
                                    fragment.navigate(
                                        ParticipateHomeFragmentDirections
                                            .actionParticipateHomeFragmentToSttQcPlayFragment()
                                    )
                                }
                                ?: run {
                                    fragment.navigate(
                                        ParticipateHomeFragmentDirections
                                            .actionParticipateHomeFragmentToIntroFragment()
                                    )
                                }
                        } else {
                            // Cancelling the previous job makes repeated taps restart the
                            // two-second window rather than stack snackbars.
                            showSnackbarJob?.cancel()
                            showSnackbarJob = coroutineScope.launch {
                                // `showSnackbar` suspends until the snackbar is dismissed. Running
                                // it in a child job and cancelling that job after 2000 ms removes
                                // it after two seconds.
                                val snackbarJob = launch {
                                    snackBarHostState.showSnackbar("")
                                }
                                delay(2000)
                                snackbarJob.cancel()
                            }

                        }
                    },
                    isEnabled = stats.isParticipateBtnEnable,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    buttonSize = ButtonSize.L
                ) {
                    Text(
                        text = if (leftTime.longValue <= 0) {
                            LangSet["participate"]
                        } else if (state.value.isBanned) {
                            // Example: 3 725 000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 %
                            // 60 = 5 seconds, shown as `01:02:05`. Hours are not wrapped at 24, so
                            // a 90-hour wait shows `90`.
                            val hour = leftTime.longValue / (1000 * 60 * 60)
                            val minute = (leftTime.longValue / (1000 * 60)) % 60
                            val second = (leftTime.longValue / 1000) % 60

                            LangSet["ac_sttqc_user_halt_time"].replaceLangSet(
                                params = arrayOf("%02d:%02d:%02d".format(hour, minute, second))
                            )
                        } else {
                            // Positive time without a ban still shows the participate label. The
                            // countdown loop zeroes `leftTime` on its next tick.
                            LangSet["participate"]
                        },
                        style = TorberexTheme.typos.bold.font16
                    )
                }
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase
    ) {
        // Scaffold padding is applied only to the two tutorial views. Loading and error views fill
        // the content area as given.
        when (val stats = state.value) {
            is ParticipateHomeState.Loading -> {
                LoadingScreen()
            }

            is ParticipateHomeState.Error -> {
                // Retry sends `OnRefresh` to the model, which is expected to move the state back
                // through loading.
                NetworkErrorScreen(
                    onRefresh = {
                        model.dispatch(ParticipateHomeIntent.OnRefresh)
                    }
                )
            }

            is ParticipateHomeState.BeforeTutorial -> {
                // Tapping the animation dispatches `OnClickLottie`, and `isLottieClicked()` feeds
                // the result back into the view.
                BeforeTutorial(
                    modifier = Modifier.padding(it),
                    isLottieClicked = stats.isLottieClicked(),
                    sttQcStats = stats.sttQcStats,
                    lottieUrl = stats.lottieUrl,
                    onClick = {
                        model.dispatch(
                            ParticipateHomeIntent.OnClickLottie
                        )
                    }
                )
            }

            is ParticipateHomeState.AfterTutorial -> {
                // `onRequestUp` opens level info with `moveInOutOption`. Pull-to-refresh
                // dispatches `PullToRefresh`, and `isPullToRefresh()` reports whether that refresh
                // is still showing.
                AfterTutorial(
                    modifier = Modifier.padding(it),
                    sttQcStats = stats.sttQcStats,
                    lottieUrl = stats.lottieUrl,
                    isPullToRefresh = stats.isPullToRefresh(),
                    onRequestUp = {
                        fragment.navigate(
                            ParticipateHomeFragmentDirections
                                .actionParticipateHomeFragmentToLevelInfoFragment(),
                            moveInOutOption
                        )
                    },
                    onPullRefresh = {
                        coroutineScope.launch {
                            model.dispatch(ParticipateHomeIntent.PullToRefresh)
                        }
                    }
                )
            }

            else -> {}
        }
    }

    // This `Box` is composed after the `Scaffold`, so it draws over it. That places the snackbar
    // at the top centre rather than in the Scaffold's bottom slot.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        SnackbarHost(snackBarHostState) {
            // Uses the theme's grouped upper background and main upper content colours so the
            // snackbar matches the screen.
            Snackbar(
                snackbarData = it,
                containerColor = TorberexTheme.colors.background.groupedUpperBase,
                contentColor = TorberexTheme.colors.base.mainUpper,
            )
        }
    }
}
