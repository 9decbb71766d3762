/*
 * Shows the screen seen before the tutorial. A Lottie animation loaded from a URL loops until the
 * user taps it and then plays once, and below it sit the level, neuron level and rank percentile
 * taken from SttQcStats. A LaunchedEffect keyed on the loaded composition and on isLottieClicked
 * restarts playback whenever either changes. The composable holds no click state of its own: it
 * reports taps through onClickLottie, and the caller must flip isLottieClicked for the tooltip,
 * the level label and the looping to change. The preview fills the global LangSet with sample
 * strings before it renders.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.IntrinsicSize
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcStats
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup
import com.torberex.presentation.common_compose.ext.addStyleSafely
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * Stateless apart from animation progress: isLottieClicked and sttQcStats come from the caller,
 * and taps on the animation only call onClickLottie.
 */
@Composable
fun BeforeTutorial(
    modifier: Modifier = Modifier,
    isLottieClicked: Boolean,
    sttQcStats: SttQcStats,
    lottieUrl: String,
    onClickLottie: () -> Unit = {},
) {
    // The composition is null until the URL has loaded. Because it is a key of the LaunchedEffect
    // below, playback starts again once the load finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(lottieUrl))
    val lottieAnimatable = rememberLottieAnimatable()
    // rememberSaveable keeps this value through configuration changes and saved-state restoration.
    // It starts at 0f, so the first playback begins at the first frame.
    var initialProgress by rememberSaveable { mutableFloatStateOf(0f) }

    // Loops until the egg is tapped, then plays once
    LaunchedEffect(composition, isLottieClicked) {
        // animate suspends while it plays. When a key changes, Compose cancels this coroutine and
        // starts a new one. The new call starts from initialProgress, not from the current frame,
        // so a tap plays one full pass from the stored start point.
        lottieAnimatable.animate(
            composition = composition,
            initialProgress = initialProgress,
            iterations = if (!isLottieClicked) LottieConstants.IterateForever else 1
        )
    }

    // The Unit key makes the effect run once per entry into composition, and onDispose runs only
    // when the screen leaves composition.
    DisposableEffect(Unit) {
        // The saved start point moves to the end. Any later animate call that reads the restored
        // value begins at the final frame instead of replaying the intro.
        onDispose { initialProgress = 1f }
    }

    Column (
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            text = LangSet.get("ac_sttqc_mission_intro_ttl")
                .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
            style = TorberexTheme.typos.bold.font24,
            textAlign = TextAlign.Center,
            color = TorberexTheme.colors.label.onBgPrimary
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            text = LangSet.get("ac_sttqc_mission_intro_stt")
                .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Center,
            color = TorberexTheme.colors.label.onBgSecondary
        )

        // weight(1f) gives this box a share of the leftover column height, and it splits that
        // share with the bottom Spacer. The 48dp offset and zIndex(1f) push the tooltip down over
        // the animation and draw it above it.
        Box(
            modifier = Modifier
                .weight(1f)
                .requiredHeight(IntrinsicSize.Min)
                .offset(y = 48.dp)
                .zIndex(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The tooltip prompting a tap appears only until the caller reports the tap.
            if (!isLottieClicked) {
                TooltipPopup(
                    alignment = TooltipAlignment.BOTTOM,
                    spacing = 6.dp,
                    backgroundColor = TorberexTheme.colors.label.onBgPrimary,
                ) {
                    Column {
                        Text(
                            text = LangSet.get("ac_sttqc_mission_msg_01"),
                            style = TorberexTheme.typos.regular.font14,
                            color = TorberexTheme.colors.label.onBgTertiary
                        )
                        Text(
                            text = LangSet.get("ac_sttqc_mission_msg_02"),
                            style = TorberexTheme.typos.regular.font14,
                            color = TorberexTheme.colors.label.onBgTertiary
                        )
                    }
                }
            }
        }

        // Frames follow lottieAnimatable.progress, so what is drawn always matches the animate
        // call in the effect above.
        LottieAnimation(
            modifier = Modifier
                .padding(top = 20.dp)
                .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                .aspectRatio(1f)
                .noRippleClickable(onClickLottie),
            composition = composition,
            progress = lottieAnimatable.progress
        )

        Column (
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Before the tap, the name is put into the lv0 template in place of its placeholder.
            // With the preview strings this gives "잠을 자는 리토". After the tap, the label is
            // mainLevel followed by the name.
            Text(
                text = if (!isLottieClicked) LangSet.get("ac_sttqc_character_lv0").replaceLangSet(
                    LangSet.get("ac_sttqc_character_litto")
                ) else "${sttQcStats.mainLevel} ${LangSet.get("ac_sttqc_character_litto")}",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font16,
                color = TorberexTheme.colors.label.onBgPrimary
            )

            Row (
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The neuron level goes into the template as text, so "%%1뉴런" with level 3 becomes
                // "3뉴런".
                Text(
                    modifier = Modifier
                        .background(TorberexTheme.colors.overlay.thinYellow, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = LangSet.get("ac_sttqc_neuron_level")
                        .replaceLangSet(sttQcStats.neuronLevel.toString()),
                    style = TorberexTheme.typos.bold.font12,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
                Spacer(modifier = Modifier.size(4.dp))
                val rankPercentTemplate = LangSet.get("ac_sttqc_level_percent")
                // valueIndex is where the placeholder starts in the raw template, or -1 if the
                // template has none. The value replaces the placeholder at that same position, so
                // the index also marks where the value begins in the final text.
                val valueIndex = rankPercentTemplate.indexOf("%%1")
                Text(
                    modifier = Modifier
                        .background(TorberexTheme.colors.overlay.thinBlue, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = buildAnnotatedString {
                        append(
                            rankPercentTemplate.replaceLangSet(sttQcStats.topPercent)
                        )
                        // The span covers only the substituted value. With template "상위 %%1%" the
                        // placeholder is at index 3, so topPercent "12" gives "상위 12%" and colors
                        // indices 3 to 5, which is the "12".
                        addStyleSafely(
                            start = valueIndex,
                            end = valueIndex + sttQcStats.topPercent.length,
                            style = SpanStyle(color = TorberexTheme.colors.system.blue)
                        )
                    },
                    style = TorberexTheme.typos.bold.font12,
                )
            }
        }

        // This weight matches the tooltip box's weight, so the two split the spare height evenly.
        // The animation and stats sit between them.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun BeforeTutorialPreview() {
    // LangSet is global, so these entries stay in place for every later LangSet.get call in the
    // same process.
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
        )
    )
    // SttQcStats() uses its default values, and isLottieClicked = false shows the looping state
    // with the tooltip.
    TorberexTheme(
        content = {
            BeforeTutorial(
                isLottieClicked = false,
                sttQcStats = SttQcStats(),
                lottieUrl = "",
            )
        }
    )
}
