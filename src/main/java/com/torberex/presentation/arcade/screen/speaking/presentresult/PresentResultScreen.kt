/*
 * Shows a reward result. PresentResultScreen reads a state flow from a Hilt-provided view model
 * and hands its fields to the stateless PresentResultLoaded, which stacks a Lottie animation
 * loaded from a URL, a localized message and a PresentSummary. The close icon and the bottom
 * confirm button both call the same onNavPopback callback, so either one leaves the screen. The
 * preview fills LangSet with strings before drawing, so the text lookups resolve without a view
 * model.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.speaking.presentresult.component.PresentSummary
import com.torberex.presentation.common.langset.LangSet

@Composable
fun PresentResultScreen(
    viewModel: PresentResultViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {}
) {
    // The delegated state is re-read on each recomposition, and collectAsStateWithLifecycle stops
    // collecting while the lifecycle is below STARTED, so the screen only reacts to updates while
    // visible.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The scaffold's content slot receives paddings for the navigation bar and the bottom button,
    // and these are passed down so the result content is not hidden behind them.
    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(painter = painterResource(id = com.torberex.design.resource.R.drawable.ic_close), contentDescription = "closeButton")
            }
        },
        elevation = 0.dp,
        bottomBar = {
            FltFilledButton(
                size = ButtonSize.L,
                onClick = onNavPopback,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                content = { Text(LangSet["confirm"]) },
                colors = FltButtonDefaults.fltFilledButtonColors(
                    containerColor = TorberexTheme.colors.overlay.thin,
                    contentColor = TorberexTheme.colors.label.onBgPrimary,
                )
            )
        }
    ) { paddings ->
        PresentResultLoaded(
            modifier = Modifier
                .padding(paddings),
            lottieUrl = state.lottieUrl,
            totalPoint = state.totalPoint,
            expectedPoint = state.expectedPoint,
            bonusExp = state.bonusExp,
            bonusPoint = state.bonusPoint,
        )
    }
}

@Composable
fun PresentResultLoaded(
    modifier: Modifier = Modifier,
    lottieUrl: String,
    totalPoint: Int,
    expectedPoint: Int,
    bonusExp: Int,
    bonusPoint: Int,
) {
    // Scrolling keeps every part reachable on short screens, where the animation, message and
    // summary together can be taller than the space left by the scaffold.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The size modifier fixes the gap at 32dp, leaving a fixed space above the animation.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(32.dp))
        // requiredSizeIn caps both sides at 300dp, and aspectRatio(1f) keeps the animation square.
        // For example, with 328dp of width available, the cap applies and the result is 300 by
        // 300.
        FltLottieAnimation(
            modifier = Modifier
                .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                .aspectRatio(1f),
            LottieCompositionSpec.Url(lottieUrl)
        )
        Text(
            text = LangSet["ac_speaking_gift_msg"],
            modifier = Modifier.padding(24.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font24,
        )
        // The view model's bonus values go in as the summary's acquired values, and widthIn keeps
        // the summary at most 360dp wide on wide screens.
        PresentSummary(
            modifier = Modifier.widthIn(max = 360.dp),
            totalPoint = totalPoint,
            expectedPoint = expectedPoint,
            acquiredExp = bonusExp,
            acquiredPoint = bonusPoint
        )
    }
}

@ThemePreview
@Composable
fun PresentResultLoadedPreview() {
    // Only these keys are seeded, which covers the message text here and the labels the summary is
    // given in this preview.
    LangSet.set(
        mapOf(
            "ac_speaking_point_sum" to "포인트 합계",
            "ac_speaking_point_waiting" to "적립 예정",
            "ac_speaking_random_gift" to "랜덤 선물",
            "max" to "최대",
            "ac_speaking_gift_msg" to "짠! 당첨되었어요.",
        )
    )
    TorberexTheme {
        PresentResultLoaded(
            lottieUrl = "",
            totalPoint = 5,
            expectedPoint = 5,
            bonusExp = 25,
            bonusPoint = 35
        )
    }
}
