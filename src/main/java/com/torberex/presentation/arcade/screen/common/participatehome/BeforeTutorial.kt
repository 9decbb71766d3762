/*
 * Builds the screen shown before an arcade mission's tutorial: a title and subtitle, a tap-me
 * tooltip, a Lottie character animation loaded from a URL, and badges for the character's level
 * and ranking. Every visible string is a LangSet key picked by ArcadeType, with placeholders
 * filled by replaceLangSet. The caller owns isLottieClicked and must flip it in response to
 * onClickLottie. Before that, the animation loops and the tooltip and level-zero caption show.
 * Afterwards, the tooltip disappears, the animation runs a single pass and the caption shows
 * mainLevel.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeMissionStats
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup
import com.torberex.presentation.common_compose.ext.addStyleSafely
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * Stateless about the tap: onClickLottie defaults to a no-op, so unless the caller both handles
 * the click and passes back isLottieClicked = true, the screen stays in its looping,
 * tooltip-showing state.
 */
@Composable
fun BeforeTutorial(
    modifier: Modifier = Modifier,
    isLottieClicked: Boolean,
    arcadeMissionStats: ArcadeMissionStats,
    lottieUrl: String,
    arcadeType: ArcadeType,
    onClickLottie: () -> Unit = {},
) {
    // The composition loads asynchronously from lottieUrl; the delegate's value changes once
    // loading finishes, which matters for the effect keyed on it below.
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(lottieUrl))
    val lottieAnimatable = rememberLottieAnimatable()
    // Starts at 0f, so the first showing plays from the beginning; rememberSaveable keeps the
    // value across configuration changes.
    var initialProgress by rememberSaveable { mutableFloatStateOf(0f) }

    // Keyed on both the composition and the click flag, so the animation is relaunched when the
    // URL finishes loading and again whenever the caller toggles isLottieClicked, cancelling the
    // previous animate call.
    LaunchedEffect(key1 = composition, key2 = isLottieClicked) {
        // Before the tap the character loops indefinitely; after it, one pass. For example, false
        // gives IterateForever and true gives 1.
        val iteration = if (isLottieClicked.not()) LottieConstants.IterateForever else 1
        // initialProgress is read when the effect launches, so changing it only affects the next
        // relaunch, not an animation already running.
        lottieAnimatable.animate(composition, iteration = iteration, initialProgress = initialProgress)
    }

    // Keyed on Unit, so onDispose runs once, when this composable leaves composition, not on every
    // recomposition.
    DisposableEffect(Unit) {
        onDispose {
            // Start from the end of the animation when this screen is shown again
            initialProgress = 1f
        }
    }

    // Content scrolls vertically when it is taller than the screen, with 16dp side padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title: both arcade types substitute their character's name into the title template.
        Text(
            text = when (arcadeType) {
                ArcadeType.STTQC -> LangSet.get("ac_sttqc_mission_intro_ttl")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto"))

                ArcadeType.SPEAKING -> LangSet.get("ac_speaking_mission_ttl")
                    .replaceLangSet(LangSet.get("ac_speaking_character_spitto"))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24
        )
        // Subtitle: STTQC substitutes the character name, while the SPEAKING string is shown as
        // stored without any replacement.
        Text(
            text = when (arcadeType) {
                ArcadeType.STTQC -> LangSet.get("ac_sttqc_mission_intro_stt")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto"))

                ArcadeType.SPEAKING -> LangSet.get("ac_speaking_mission_stt")
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
        // This weighted Spacer pairs with the one at the end of the Column to split leftover
        // height between the space above and below the character block.
        Spacer(modifier = Modifier.weight(1f))
        // offset moves the tooltip 48dp down at draw time without changing layout, so it overlaps
        // the animation below while the animation keeps its position. zIndex 1 draws it on top.
        Box(
            modifier = Modifier
                .offset(y = 48.dp)
                .zIndex(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The tooltip exists only until the caller reports the tap; after that the Box stays
            // empty.
            if (!isLottieClicked) {
                TooltipPopup(
                    arrowAlignment = TooltipAlignment.BOTTOM,
                    color = TorberexTheme.colors.label.onBgPrimary,
                ) {
                    // The tooltip body is a rounded inverse-colour card with onTintPrimary text,
                    // matching the tooltip arrow colour passed above.
                    Column(
                        modifier = Modifier
                            .background(
                                color = TorberexTheme.colors.system.inverse,
                                shape = RoundedCornerShape(10.dp),
                            )
                            .padding(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,

                    ) {
                        Text(
                            text = when (arcadeType) {
                                ArcadeType.STTQC -> LangSet.get("ac_sttqc_mission_msg_01")
                                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto"))

                                ArcadeType.SPEAKING -> LangSet.get("ac_speaking_mission_msg_01")
                                    .replaceLangSet(LangSet.get("ac_speaking_character_spitto"))
                            },
                            modifier = Modifier.padding(bottom = 6.dp),
                            color = TorberexTheme.colors.label.onTintPrimary,
                            textAlign = TextAlign.Center,
                            style = TorberexTheme.typos.bold.font14
                        )
                        // Second tooltip line: only the STTQC text gets the character name
                        // substituted.
                        Text(
                            text = when (arcadeType) {
                                ArcadeType.STTQC -> LangSet.get("ac_sttqc_mission_msg_02")
                                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto"))

                                ArcadeType.SPEAKING -> LangSet.get("ac_speaking_mission_msg_02")
                            },
                            color = TorberexTheme.colors.label.onTintPrimary,
                            textAlign = TextAlign.Center,
                            style = TorberexTheme.typos.regular.font14
                        )
                    }
                }
            }
        }
        // The frame comes from lottieAnimatable.progress, which the LaunchedEffect drives. The
        // size is capped at 300dp and kept square. A tap calls onClickLottie without a ripple.
        LottieAnimation(
            composition = composition,
            progress = lottieAnimatable.progress,
            modifier = Modifier
                .padding(top = 20.dp)
                .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                .aspectRatio(1f)
                .noRippleClickable { onClickLottie() }
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Before the tap the caption is the level-zero template with the character name. After
            // it, mainLevel and the name are joined by a space. For example, mainLevel "4" gives
            // "4 " followed by the character name.
            Text(
                text = when (arcadeType) {
                    ArcadeType.STTQC -> {
                        if (!isLottieClicked) LangSet.get("ac_sttqc_character_lv0")
                            .replaceLangSet(LangSet.get("ac_sttqc_character_litto"))
                        else "${arcadeMissionStats.mainLevel} ${LangSet.get("ac_sttqc_character_litto")}"
                    }

                    ArcadeType.SPEAKING ->
                        if (!isLottieClicked) LangSet.get("ac_speaking_character_lv0")
                            .replaceLangSet(LangSet.get("ac_speaking_character_spitto"))
                        else "${arcadeMissionStats.mainLevel} ${LangSet.get("ac_speaking_character_spitto")}"
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font16
            )
            Row(modifier = Modifier.padding(top = 6.dp)) {
                // Both arcade types use the ac_sttqc neuron key. The neuron level Int is turned
                // into a string and substituted, so neuronLevel 4 fills the placeholder with "4".
                Text(
                    text = LangSet.get("ac_sttqc_neuron_level")
                        .replaceLangSet(arcadeMissionStats.neuronLevel.toString()),
                    modifier = Modifier
                        .background(
                            color = TorberexTheme.colors.overlay.thinYellow,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font12
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = buildAnnotatedString {
                        // The highlight offset comes from the raw template, not the substituted
                        // text. Characters before the first %%1 are unaffected when replaceLangSet
                        // puts topPercent in place of %%1, so the same index marks where the
                        // percent value starts. With the preview template "상위 %%1%", the index is
                        // 3, and topPercent "25" gives a highlighted range of 3 to 5, covering
                        // "25".
                        val text = LangSet.get("ac_sttqc_level_percent")
                            .replaceLangSet(arcadeMissionStats.topPercent)
                        // Highlight the substituted percent value at the placeholder position
                        val startPos = LangSet.get("ac_sttqc_level_percent").indexOf("%%1")
                        append(text)
                        // If the template has no %%1, startPos is -1 and the range passed on is -1
                        // to topPercent.length - 1. The bounds go to addStyleSafely unchanged.
                        addStyleSafely(
                            SpanStyle(color = TorberexTheme.colors.system.blue),
                            startPos,
                            startPos + arcadeMissionStats.topPercent.length
                        )
                    },
                    modifier = Modifier
                        .background(
                            color = TorberexTheme.colors.overlay.thinBlue,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TorberexTheme.typos.bold.font12
                )
            }
        }
        // Pairs with the Spacer above the tooltip so the central block sits midway in the
        // remaining height.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Preview of the SPEAKING variant in its untapped state.
 */
@ThemePreview
@Composable
fun BeforeTutorialPreview() {
    // Seeds LangSet so that every key this composable reads for SPEAKING, including the shared
    // ac_sttqc neuron and percent keys, resolves during preview. It also provides the STTQC keys.
    LangSet.set(
        mapOf(
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_mission_intro_ttl" to "리토의 리스닝 미션",
            "ac_sttqc_mission_intro_stt" to "어떤 말도 정확히 알아듣는 똑똑한 리토를 만들어주세요!",
            "ac_sttqc_mission_msg_01" to "미션을 함께할 리토를 깨워주세요",
            "ac_sttqc_mission_msg_02" to "알을 누르면 리토가 깨어나요!",
            "ac_sttqc_character_lv0" to "잠을 자는 %%1",
            "ac_sttqc_neuron_level" to "%%1뉴런",
            "ac_sttqc_level_percent" to "상위 %%1%",
            "ac_speaking_mission_stt" to "창의력 있는 문장을 만들어<br/>유창한 말솜씨의 스피토를 만들어주세요!",
            "ac_speaking_character_spitto" to "스피토",
            "ac_speaking_mission_ttl" to "%%1의 스피킹 미션",
            "ac_speaking_mission_msg_01" to "미션을 함께할 %%1가 기다려요!",
            "ac_speaking_mission_msg_02" to "살짝 터치해서 불러볼까요?",
            "ac_speaking_character_lv0" to "부족한 말솜씨의 %%1",
        )
    )
    TorberexTheme {
        // isLottieClicked = false shows the tooltip, the looping animation and the level-zero
        // caption. The stats fill the neuron and percent badges.
        BeforeTutorial(
            modifier = Modifier.background(Color.White),
            isLottieClicked = false,
            arcadeMissionStats = ArcadeMissionStats(
                neuronLevel = 4,
                mainLevel = "4",
                topPercent = "25"
            ),
            lottieUrl = "https://files.example/arcade-character.json",
            arcadeType = ArcadeType.SPEAKING
        )
    }
}
