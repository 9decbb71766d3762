/*
 * Shows a screen that switches between a retry screen, a loading indicator and a loaded layout
 * based on the view model's state, and counts down the milliseconds left until the next local
 * midnight. DailyLimitScreen collects the state and starts a ticking coroutine when the state
 * becomes Success. It passes the current remaining time into DailyLimitLoaded, which stacks an
 * image, texts and DailyLimitTimer. The back icon and the bottom button both call onNavPopback.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.screen.common.dailylimit.component.DailyLimitTimer
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.ext.addStyleSafely
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

@Composable
fun DailyLimitScreen(
    viewModel: DailyLimitViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {}
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val action = viewModel::dispatch
    val scope = rememberCoroutineScope()

    // -1 marks a value not yet computed; the effect below replaces it, and rememberSaveable keeps
    // the last value across state restoration.
    val leftTime = rememberSaveable { mutableLongStateOf(-1L) }
    // The job is held outside the effect so the previous countdown can be cancelled explicitly
    // before a new one starts.
    var timerJob: Job? by remember { mutableStateOf<Job?>(null) }
    // The key is a Boolean, so the effect reruns only when the state enters or leaves Success, not
    // for every new Success value. The job is launched in the composition scope rather than the
    // effect's own scope, so the cancel call is what stops an older countdown.
    LaunchedEffect(state is DailyLimitState.Success) {
        timerJob?.cancel()
        timerJob = scope.launch {
            // When the state has left Success, the new job ends at once and leftTime keeps its
            // last value.
            if (state !is DailyLimitState.Success) return@launch

            // Count down to the start of the next local day
            val target = LocalDate.now()
                .plusDays(1)
                .atStartOfDay(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
            // For example, at 23:59:30 local time this gives about 30000 ms.
            leftTime.longValue = target - System.currentTimeMillis()
            // Remaining time is only checked after each one-second delay, so the loop can stop at
            // a slightly negative value such as -700 when 300 ms were left.
            while (leftTime.longValue > 0) {
                delay(1000)
                // Recomputing from the wall clock on each tick, instead of subtracting 1000, keeps
                // delay overshoot from adding up.
                leftTime.longValue = target - System.currentTimeMillis()
            }
        }
    }

    com.torberex.presentation.common_compose.CollectEffect(viewModel) { }

    // The title is an empty string in every state other than Success.
    FltScaffold(
        title = (state as? DailyLimitState.Success)?.title.orEmpty(),
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_left),
                    contentDescription = "arrow left",
                    tint = TorberexTheme.colors.system.blue
                )
            }
        },
        bottomBar = {
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                size = ButtonSize.L,
                onClick = onNavPopback
            ) {
                Text(LangSet.get("common_end"))
            }
        },
        content = {
            when (state) {
                DailyLimitState.Error -> {
                    // Retrying sends OnClickRefresh to the view model, which is expected to move
                    // the state back through Loading.
                    NetworkErrorScreen {
                        action(DailyLimitIntent.OnClickRefresh)
                    }
                }

                DailyLimitState.Loading -> {
                    LoadingScreen()
                }

                is DailyLimitState.Success -> {
                    // The scaffold's inner padding keeps the content clear of the top bar and the
                    // bottom button.
                    DailyLimitLoaded(
                        modifier = Modifier.padding(it),
                        leftTime = leftTime.longValue
                    )

                }
            }
        }
    )
}

@Composable
private fun DailyLimitLoaded(
    modifier: Modifier = Modifier,
    leftTime: Long
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_daily_limit),
            contentDescription = "daily limit image",
            modifier = Modifier.size(100.dp)
        )

        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = LangSet.get("ac_common_goal_achieved"),
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24,
            color = TorberexTheme.colors.label.onBgPrimary,
        )
        // The text is built from a template with the tomorrow string substituted in, and that
        // substituted part is coloured blue.
        Text(
            modifier = Modifier.padding(top = 5.dp),
            text = buildAnnotatedString {
                append(
                    LangSet.get("ac_common_participate").replaceLangSet(
                        LangSet.get("ac_common_tomorrow_again")
                    )
                )

                val highlightValue = LangSet.get("ac_common_tomorrow_again")
                // The span start is taken from the unreplaced template, so it lines up only if
                // replaceLangSet puts the argument where %%1 was. For example, the template "%%1
                // join!" with an 8-character value gives start 0 and end 8.
                val startIndex = LangSet.get("ac_common_participate").indexOf("%%1")
                // If %%1 is missing from the template, startIndex is -1, and the range is passed
                // to addStyleSafely as is.
                val endIndex = startIndex + highlightValue.length

                addStyleSafely(
                    style = SpanStyle(
                        color = TorberexTheme.colors.system.blue
                    ),
                    start = startIndex,
                    end = endIndex
                )
            },
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24,
            color = TorberexTheme.colors.label.onBgPrimary,
        )
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = LangSet.get("ac_common_random_goal"),
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgSecondary,
        )

        Text(
            modifier = Modifier.padding(top = 81.dp),
            text = LangSet.get("ac_common_tomorrow_time"),
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.system.blue
        )

        // The timer receives raw milliseconds. On the first Success frame, before the effect runs,
        // this can be -1, and it can end slightly below zero.
        DailyLimitTimer(
            modifier = Modifier.padding(top = 12.dp),
            leftTime = leftTime
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@ThemePreview
@Composable
fun DailyLimitLoadedPreview() {
    // The preview fills LangSet with these keys first, because the layout reads every string
    // through LangSet.get.
    val ko = mapOf(
        "ac_common_goal_achieved" to "오늘 준비된<br/>랜덤 목표를 달성했어요",
        "ac_common_random_goal" to "준비된 랜덤 목표는 매일 달라져요",
        "ac_common_tomorrow_time" to "내일까지 남은 시간",
        "ac_common_participate" to "%%1 참여해주세요!",
        "ac_common_tomorrow_again" to "내일 다시"
    )

    LangSet.set(ko)
    TorberexTheme {
        // 10000 ms gives the timer a fixed value of ten seconds to render.
        DailyLimitLoaded(leftTime = 10000L)
    }
}
