/*
 * Shows the screen after the speaking day goal is reached: an animation loaded from a URL, a
 * centered achievement heading and a points summary. PresentReceivedScreen collects the UI state
 * from its view model and passes each field to the stateless PresentReceivedLoaded, which only
 * lays the values out. The close icon and the bottom button both call the same onNavPopback
 * callback. The preview fills LangSet with sample strings before composing, so the keyed labels
 * have text to show.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.speaking.presentresult.component.PresentSummary
import com.torberex.presentation.common.langset.LangSet

/**
 * Hilt supplies the view model unless a caller passes one, and the caller decides where going back
 * leads.
 */
@Composable
internal fun PresentReceivedScreen(
    viewModel: PresentReceivedViewModel = hiltViewModel(),
    onNavPopback: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED; each new
    // state emitted recomposes the content with fresh values.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // The screen offers no action other than dismissing, because both the top-bar icon and the
    // bottom button invoke onNavPopback.
    FltScaffold(
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
        title = LangSet["ac_speaking_main_ttl"],
        topBar = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close2_thin),
                    contentDescription = null,
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        bottomBar = {
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = FltButtonDefaults.fltFilledButtonColors(
                    containerColor = TorberexTheme.colors.overlay.thin,
                    contentColor = TorberexTheme.colors.label.onBgPrimary,
                ),
                onClick = onNavPopback,
                size = ButtonSize.L
            ) {
                Text(text = "OOO")
            }
        }
    ) { paddingValues ->
        PresentReceivedLoaded(
            modifier = Modifier.padding(paddingValues),
            lottieUrl = uiState.lottieUrl,
            totalPoint = uiState.totalPoint,
            expectedPoint = uiState.expectedPoint,
            bonusExp = uiState.bonusExp,
            bonusPoint = uiState.bonusPoint,
        )
    }
}

/**
 * Takes plain values instead of a view model, so it can be previewed with fixed numbers; bonusExp
 * and bonusPoint reach PresentSummary as acquiredExp and acquiredPoint.
 */
@Composable
fun PresentReceivedLoaded(
    modifier: Modifier = Modifier,
    lottieUrl: String,
    totalPoint: Int,
    expectedPoint: Int,
    bonusExp: Int,
    bonusPoint: Int,
) {
    // The padding comes before verticalScroll, so the 16dp horizontal inset stays fixed and the
    // content scrolls within it when the animation, heading and summary together are taller than
    // the viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Leaves a 32dp gap above the animation.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(32.dp)
        )

        // The composition is fetched from lottieUrl at runtime. requiredSizeIn caps the animation
        // at 300dp even if the parent allows more, and aspectRatio(1f) keeps it square, so a
        // 330dp-wide column yields a 300 by 300dp animation.
        FltLottieAnimation(
            lottieCompositionSpec = LottieCompositionSpec.Url(lottieUrl),
            modifier = Modifier
                .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                .aspectRatio(1f),
        )

        Text(
            text = LangSet["ac_speaking_daygoal_ach"],
            style = TorberexTheme.typos.bold.font24,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(24.dp),
        )

        // widthIn(max = 360.dp) stops the summary from stretching across wide screens; the total
        // and expected points are passed through unchanged.
        PresentSummary(
            totalPoint = totalPoint,
            expectedPoint = expectedPoint,
            acquiredExp = bonusExp,
            acquiredPoint = bonusPoint,
            modifier = Modifier
                .widthIn(max = 360.dp)
        )
    }
}

@ThemePreview
@Composable
fun PresentReceivedLoadedPreview() {
    // Runs on every composition of the preview, setting sample Korean text for the keys the layout
    // and summary look up.
    LangSet.set(
        mapOf(
            "ac_speaking_point_sum" to "포인트 합계",
            "ac_speaking_point_waiting" to "적립 예정",
            "ac_speaking_random_gift" to "랜덤 선물",
            "ac_speaking_daygoal_ach" to "오늘 하루 목표를 달성했어요!",
            "max" to "최대",
        )
    )
    // TorberexTheme.colors and typos are read from the composition, so the preview needs this
    // wrapper.
    TorberexTheme {
        // Sample values of 100 total points, 20 expected points and no bonus experience or points.
        PresentReceivedLoaded(
            lottieUrl = "https://cdn.example/templates/9_1_sheep_flying_v3_.json",
            totalPoint = 100,
            expectedPoint = 20,
            bonusExp = 0,
            bonusPoint = 0,
        )
    }
}
