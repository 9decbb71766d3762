/*
 * Shows a speaking-mission history screen: a top bar with a back button, then content chosen by
 * the state a view model exposes. State flows from the view model (Hilt-supplied by default) into
 * a `when` that shows a loading view, the stats list or a network-error view. The error view's
 * retry sends a refresh intent back to the view model, which closes the loop. The stateless
 * `SpeakingHistory` list takes plain `SpeakingStats`, so the preview can render it with fixed
 * numbers after seeding `LangSet` strings.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torberex.design.compose.component.TorberexTopCenterAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingStats
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen

@Composable
fun SpeakingHistoryScreen(
    viewModel: SpeakingHistoryViewModel = hiltViewModel(),
    onNavPopback: () -> Unit
) {
    // Collection follows the lifecycle, so updates pause while the screen is not at least started,
    // and each new state value recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorberexTopCenterAppBar(
            titleTxt = LangSet["ac_speaking_history_ttl"],
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    FIcon(
                        icon = FIconBackArrow
                    )
                }
            }
        )
        // Copying the delegated state into a local lets the smart casts to `Success` reach
        // `statsInfo`. Any state not listed falls to `else` and shows only the app bar.
        when (val targetState = state) {
            is SpeakingHistoryState.Loading -> {
                LoadingScreen()
            }

            is SpeakingHistoryState.Success -> {
                SpeakingHistory(stats = targetState.statsInfo.stats)
            }

            is SpeakingHistoryState.Error -> {
                // Retry does not reload here; it dispatches `OnClickRefresh` so the view model
                // decides what to reload and which state comes next.
                NetworkErrorScreen(
                    onRetry = { viewModel.dispatch(SpeakingHistoryIntent.OnClickRefresh) }
                )
            }

            else -> Unit
        }
    }
}

@Composable
fun SpeakingHistory(
    modifier: Modifier = Modifier,
    stats: SpeakingStats
) {
    // The list fills the space left below the app bar in the column and paints the grouped
    // background behind all three items.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(color = TorberexTheme.colors.background.groupedUpperBase),
        contentPadding = PaddingValues(
            vertical = 32.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            // Field names change at this boundary: `receivedPoints` becomes `acquiredPoint` and
            // `waitingPoints` becomes `waitingPoint`. In the preview that means 100 acquired, 20
            // waiting and 5 submitted.
            SpeakingHistoryContent(
                modifier = Modifier.padding(horizontal = 16.dp),
                acquiredPoint = stats.receivedPoints,
                waitingPoint = stats.waitingPoints,
                submitCount = stats.submitCount
            )
        }
        item {
            // The divider's own vertical padding is zeroed, so the only gap around it is the 16dp
            // from the modifier.
            TorberexDivider(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalPadding = 0.dp
            )
        }
        item {
            HistorySpeakingGuideContent(Modifier.padding(horizontal = 16.dp, vertical = 0.dp))
        }
    }
}

@Preview
@Composable
private fun SpeakingHistoryPreview() {
    // The preview has no loaded strings, so this fills `LangSet` with the keys the history content
    // and guide read.
    LangSet.set(
        mapOf(
            "ac_speaking_his_points_earned" to "스피킹 미션 획득 포인트",
            "ac_speaking_his_points_pending" to "대기 포인트",
            "ac_speaking_his_submitted" to "제출한 문장 수",
            "ac_speaking_guide_question" to "%%1 최대 포인트를 어떻게 받을 수 있나요?",
            "ac_speaking_guide_q" to "Q.",
            "ac_speaking_first_guide_msg01" to "%%1를 모두 넣어 정확히 발음해주세요!",
            "ac_speaking_first_guide_kw" to "두 개의 키워드",
            "ac_speaking_first_guide_msg03" to "키워드가 누락되거나 정확하게 인식되지 못할 경우, <br/>%%1",
            "ac_speaking_first_guide_msg02" to "포인트가 지급되지 않을 수 있으니 주의해주세요.",
            "ac_speaking_sec_guide_msg01" to "%%1을 포함시켜 문장을 만들어주세요!",
            "ac_speaking_sec_guide_kw" to "다양한 내용",
            "ac_speaking_sec_guide_msg02" to "여러분만의 고유하고 새로운 문장을 만들어주세요. <br/>가능하다면 2문장 이상도 괜찮아요!",
            "ac_speaking_thr_guide_msg01" to "최대한 %%1해주세요!",
            "ac_speaking_thr_guide_kw" to "자연스럽게 발화",
            "ac_speaking_thr_guide_msg02" to "이 미션은 최대한 자연스러운 문장을 필요로 합니다. <br/>실제 말하듯이 감정을 담아 녹음해주세요!"
        )
    )
    // The theme wrapper is needed because `SpeakingHistory` reads its background from
    // `TorberexTheme.colors`.
    TorberexTheme {
        SpeakingHistory(
            stats = SpeakingStats(
                receivedPoints = 100,
                waitingPoints = 20,
                submitCount = 5
            )
        )
    }
}
