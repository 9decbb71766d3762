/*
 * Shows a full-screen level-up result for an arcade game. LevelUpScreen collects LevelUpState from
 * a Hilt-provided LevelUpViewModel and hosts LevelUpLoaded inside a scaffold. LevelUpLoaded
 * renders an animation, a title, a message and a before-and-after neuron level badge row from that
 * state. Whether state.isMainLevelUp() is true picks the title, the message and the badge colours.
 * The close icon and the bottom OK button both leave the screen through the same onNavPopback
 * callback.
 */
package com.torberex.presentation.arcade.screen.common.levelup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.ArcadeParticipatePopupType

/**
 * Holds no state of its own: the view model owns the data and the caller owns navigation, so the
 * default empty onNavPopback leaves both buttons with nothing to do.
 */
@Composable
fun LevelUpScreen(
    viewModel: LevelUpViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {}
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, and each
    // new state recomposes the content below.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    FltScaffold(
        topBar = {
            IconButton(onClick = onNavPopback) {
                // The contentDescription is null, so accessibility services give this close button
                // no label.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                    contentDescription = null,
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
        elevation = 0.dp,
        showDivider = false,
        bottomBar = {
            FltFilledButton(
                onClick = onNavPopback,
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // The label comes from LangSet at composition time, so the "ok" key must be loaded
                // before this screen is shown.
                Text(text = LangSet.get("ok"))
            }
        }
    ) {
        // The scaffold's inner padding is passed in so the content is not drawn under the top bar
        // or the bottom button.
        LevelUpLoaded(
            modifier = Modifier.padding(it),
            state = uiState
        )
    }
}

/**
 * Takes a plain LevelUpState rather than the view model, so previews can call it directly with a
 * hand-built state.
 */
@Composable
internal fun LevelUpLoaded(
    modifier: Modifier = Modifier,
    state: LevelUpState
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the weighted spacer at the end, this splits any free height equally above
        // and below the content.
        Spacer(modifier = Modifier.weight(1f))
        // The animation is loaded from a URL, so what it shows depends on the popupInfo.lottieUrl
        // value in the state.
        FltLottieAnimation(
            modifier = Modifier
                .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                .aspectRatio(1f),
            lottieCompositionSpec = LottieCompositionSpec.Url(state.popupInfo.lottieUrl)
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(24.dp))
        // A main level-up uses the levelup title key; every other case uses the neuron level-up
        // key.
        Text(
            text = if (state.isMainLevelUp()) LangSet.get("ac_sttqc_levelup_ttl")
            else LangSet.get("ac_sttqc_neuron_levelup"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font24,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(10.dp))
        // The when is an expression, so the compiler needs a branch for every ArcadeType; adding a
        // new type means adding a message and character name here.
        Text(
            text = if (state.isMainLevelUp()) LangSet.get("ac_sttqc_levelup_sub")
            else when (state.arcadeType) {
                // The listening-character name is passed to replaceLangSet together with the
                // neuron level-up message template.
                ArcadeType.STTQC -> LangSet.get("ac_sttqc_neuron_levelup_msg")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto"))
                ArcadeType.SPEAKING -> LangSet.get("ac_speaking_neuron_levelup_msg")
                    .replaceLangSet(LangSet.get("ac_speaking_character_spitto"))
            },
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(24.dp))
        // The badge row reads prevNeuronLevel, then an arrow, then currentNeuronLevel; for example
        // 0 and 1 show as "0 <neuron>" → "1 <neuron>".
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The old-level badge uses thin overlay colours: yellow for a main level-up, blue
            // otherwise.
            Text(
                text = "${state.popupInfo.prevNeuronLevel} ${LangSet.get("ac_sttqc_neuron")}",
                modifier = Modifier
                    .background(
                        color = if (state.isMainLevelUp()) TorberexTheme.colors.overlay.thinYellow
                        else TorberexTheme.colors.overlay.thinBlue,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                color = TorberexTheme.colors.system.black,
                style = TorberexTheme.typos.bold.font16
            )
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                modifier = Modifier
                    .padding(10.dp)
                    .size(16.dp),
                contentDescription = null
            )
            // The new-level badge uses solid orange or blue with white text, so it stands out
            // against the old level.
            Text(
                text = "${state.popupInfo.currentNeuronLevel} ${LangSet.get("ac_sttqc_neuron")}",
                modifier = Modifier
                    .background(
                        color = if (state.isMainLevelUp()) TorberexTheme.colors.system.orange
                        else TorberexTheme.colors.system.blue,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                color = TorberexTheme.colors.system.white,
                style = TorberexTheme.typos.bold.font16
            )
        }
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Supplies only the STTQC keys, so the SPEAKING message keys would be missing if the preview state
 * were switched to that type.
 */
@ThemePreview
@Composable
private fun LevelUpLoadedPreview() {
    // LangSet.set is called inside the composable, so it runs on every recomposition of the
    // preview, before any LangSet.get call below.
    LangSet.set(
        mapOf(
            "ok" to "확인",
            "ac_sttqc_levelup_ttl" to "레벨업 성공",
            "ac_sttqc_neuron_levelup" to "뉴런이 증가했어요!",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_neuron_levelup_msg" to "계속해서 %%1의 리스닝 능력을 향상시켜 주세요!",
            "ac_sttqc_levelup_sub" to "축하합니다! 레벨업에 성공했어요",
            "ac_sttqc_neuron" to "뉴런",
        )
    )
    TorberexTheme {
        // The state uses the MAIN_LEVEL_UP type and levels 0 to 1 to show the badge row.
        LevelUpLoaded(
            state = LevelUpState(
                arcadeType = ArcadeType.STTQC,
                popupInfo = ArcadeParticipatePopupInfo(
                    type = ArcadeParticipatePopupType.MAIN_LEVEL_UP,
                    lottieUrl = "",
                    prevNeuronLevel = 0,
                    currentNeuronLevel = 1
                )
            )
        )
    }
}
