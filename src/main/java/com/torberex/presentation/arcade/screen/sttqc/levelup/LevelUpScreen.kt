/*
 * Shows a level-up result screen. LevelUpScreen gets its view model from Hilt and collects its
 * state flow with lifecycle awareness. It hosts a Scaffold whose close icon and bottom button both
 * pop back through the hosting LevelUpFragment. The body, LevelUpLoaded, holds no state of its
 * own: it takes a LevelUpState and draws a looping Lottie animation loaded from a URL, a title and
 * subtitle, and a pair of neuron-level badges running from the previous level to the current one.
 * The isMainLevelUp flag picks which strings and badge colours are used.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

@Composable
fun LevelUpScreen(
    model: LevelUpViewModel = hiltViewModel()
) {
    // The composable must sit inside a LevelUpFragment's view, because findFragment throws when no
    // such fragment owns this view; the fragment is needed here only for navPopBack.
    val fragment = LocalView.current.findFragment<LevelUpFragment>()
    // Collection pauses while the lifecycle is below STARTED, and each new LevelUpState recomposes
    // the screen through this delegated value.
    val uiState by model.state.collectAsStateWithLifecycle()

    // The padding values handed to the content lambda are applied to LevelUpLoaded so the body is
    // laid out clear of the top bar and the bottom button.
    Scaffold(
        topBar = {
            TorberexTopAppBar(
                elevation = 0.dp,
                navigationIcon = {
                    IconButton(onClick = { fragment.navPopBack() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = null,
                            tint = TorberexTheme.colors.label.onBgPrimary
                        )
                    }
                }
            )
        },
        bottomBar = {
            FltFilledButton(
                onClick = { fragment.navPopBack() },
                buttonSize = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase
    ) { paddingValues ->
        LevelUpLoaded(
            modifier = Modifier
                .padding(paddingValues),
            state = uiState
        )
    }
}

@Composable
fun LevelUpLoaded(
    modifier: Modifier = Modifier,
    state: LevelUpState
) {
    // The composition is remembered per spec, so a new lottieUrl starts a new load. The
    // composition stays null until loading finishes, and the LottieAnimation below draws nothing
    // until then.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(state.popupInfo.lottieUrl))

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // requiredSizeIn caps the animation at 300dp per side even when the parent allows more,
        // and aspectRatio keeps it square. For example, on a 360dp-wide screen with 16dp padding
        // on each side, 328dp is available, so the animation is drawn at 300 by 300.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                .aspectRatio(1f),
            iterations = LottieConstants.IterateForever
        )
        // fillMaxWidth comes first and fixes the width, so size only sets the height here, giving
        // a full-width gap 24dp high.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(24.dp))
        // When isMainLevelUp is true the title uses the main level-up key; otherwise it uses the
        // neuron level-up key.
        Text(
            text =  if (state.isMainLevelUp) {
                LangSet["ac_sttqc_levelup_ttl"]
            } else {
                LangSet["ac_sttqc_neuron_levelup"]
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24
        )
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = if (state.isMainLevelUp) {
                LangSet["ac_sttqc_levelup_sub"]
            } else {
                // The neuron message is passed through replaceLangSet with the localized character
                // name as its argument.
                LangSet["ac_sttqc_neuron_levelup_msg"].replaceLangSet(LangSet["ac_sttqc_character_litto"])

            },
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
        Spacer(modifier = Modifier.size(24.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each badge reads as the level followed by the neuron label. With the preview
            // strings, a prevNeuronLevel of 3 shows as "3 뉴런". The previous badge uses a soft
            // background with black text, and the current badge uses a stronger colour with white
            // text.
            Text(
                text = "${state.popupInfo.prevNeuronLevel} ${LangSet["ac_sttqc_neuron"]}",
                modifier = Modifier
                    .background(
                        color = if (state.isMainLevelUp) {
                            TorberexTheme.colors.brand.yellowSoft
                        } else {
                            TorberexTheme.colors.brand.violetSoft
                        },
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                color = TorberexTheme.colors.system.black,
                style = TorberexTheme.typos.bold.font16
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .size(16.dp)
            )
            Text(
                text = "${state.popupInfo.currentNeuronLevel} ${LangSet["ac_sttqc_neuron"]}",
                modifier = Modifier
                    .background(
                        color = if (state.isMainLevelUp) {
                            TorberexTheme.colors.system.orange
                        } else {
                            TorberexTheme.colors.brand.violetLight
                        },
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                color = TorberexTheme.colors.system.white,
                style = TorberexTheme.typos.bold.font16
            )
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF2F4F6,
)
@Composable
fun LevelUpLoadedPreview() {
    // LangSet is filled before the theme and the screen are composed, so every LangSet lookup in
    // the preview resolves against this map.
    LangSet.set(
        mapOf(
            "ok" to "확인",
            "ac_sttqc_levelup_ttl" to "레벨업 성공",
            "ac_sttqc_neuron_levelup" to "뉴런이 증가했어요!",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_neuron_levelup_msg" to "계속해서 %%1의 리스닝 능력을 향상시켜 주세요!",
            "ac_sttqc_levelup_sub" to "축하합니다! 레벨업에 성공했어요",
            "ac_sttqc_neuron" to "뉴런"
        )
    )

    TorberexTheme {
        LevelUpScreen()
    }
}
