/*
 * Draws the home screen that a player sees after finishing an arcade tutorial, for either the
 * STTQC or the SPEAKING arcade type. Every value comes from the passed ArcadeMissionStats and from
 * LangSet strings. The only branching is on arcadeType and isMaxLevel. Taps on the animation, taps
 * on the level-info button and pull-to-refresh gestures are handed back through the three
 * callbacks, and the screen keeps no state of its own apart from scroll and pull state. The
 * preview fills LangSet with sample strings before rendering, because every label is looked up by
 * key at composition time.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.component.LtrLinearProgressbar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.TorberexTheme as Theme
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeMissionStats
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ArcadeType
import com.torberex.presentation.common_compose.ext.addStyleSafely
import com.torberex.presentation.common_compose.ext.noRippleClickable

@Composable
fun AfterTutorial(
    modifier: Modifier = Modifier,
    arcadeMissionStats: ArcadeMissionStats,
    lottieUrl: String,
    isRefreshing: Boolean,
    arcadeType: ArcadeType,
    onClickLottie: () -> Unit = {},
    onClickNavigateToLevelInfo: () -> Unit = {},
    onRefresh: () -> Unit = {}
) {
    // The caller owns the refreshing flag; this state only turns a pull gesture into an onRefresh
    // call, and the indicator at the bottom of the Box reads the same state.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh
    )

    // TopCenter alignment puts both the content column and the refresh indicator at the top
    // middle, and the indicator is drawn last so it sits above the content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopCenter
    ) {
        // Content width is capped at 300dp and centred, so on wide screens the column does not
        // stretch across the whole width.
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textAlign = TextAlign.Center,
                style = Theme.typos.bold.font24,
                color = Theme.colors.label.onBgPrimary,
                text = when (arcadeType) {
                    // This when has no else branch, so any new ArcadeType value needs a branch
                    // here and in each of the other whens on arcadeType below.
                    ArcadeType.STTQC -> LangSet["ac_sttqc_mission_intro_ttl"].replaceLangSet(
                        LangSet["ac_sttqc_character_litto"]
                    )

                    ArcadeType.SPEAKING -> LangSet["ac_speaking_mission_ttl"].replaceLangSet(
                        LangSet["ac_speaking_character_spitto"]
                    )
                }
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                textAlign = TextAlign.Center,
                style = Theme.typos.regular.font16,
                color = Theme.colors.label.onBgSecondary,
                text = when (arcadeType) {
                    ArcadeType.STTQC -> LangSet["ac_sttqc_mission_intro_stt"].replaceLangSet(
                        LangSet["ac_sttqc_character_litto"]
                    )

                    // Unlike the STTQC subtitle, the SPEAKING subtitle is shown as looked up, with
                    // no character name substituted into it.
                    ArcadeType.SPEAKING -> LangSet[
                        "ac_speaking_mission_stt"
                    ]
                }
            )

            // This spacer and the one after the button carry equal weights, so leftover height is
            // split evenly above and below the block from the animation down to the button.
            Spacer(modifier = Modifier.weight(1f))

            // The animation is loaded from lottieUrl and kept square, at no more than 250dp per
            // side; a tap calls onClickLottie without any ripple feedback.
            FltLottieAnimation(
                modifier = Modifier
                    .requiredSizeIn(maxWidth = 250.dp, maxHeight = 250.dp)
                    .aspectRatio(1f)
                    .noRippleClickable(onClick = onClickLottie),
                lottieCompositionSpec = LottieCompositionSpec.Url(lottieUrl)
            )

            // The leading space separates the level from the name, so the preview's mainLevel
            // "10.0" renders as the level, a space, then the SPEAKING character name.
            val characterStatLabel = when (arcadeType) {
                ArcadeType.STTQC -> " ${LangSet["ac_sttqc_character_litto"]}"
                ArcadeType.SPEAKING -> " ${LangSet["ac_speaking_character_spitto"]}"
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = Theme.typos.bold.font16,
                color = Theme.colors.label.onBgPrimary,
                text = "${arcadeMissionStats.mainLevel}$characterStatLabel"
            )

            Row(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The neuron badge uses an ac_sttqc key for both arcade types, with neuronLevel
                // filled into the template (14 in the preview).
                Text(
                    modifier = Modifier
                        .background(Theme.colors.overlay.thinYellow, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = LangSet["ac_sttqc_neuron_level"].replaceLangSet(arcadeMissionStats.neuronLevel.toString()),
                    style = Theme.typos.bold.font12,
                    color = Theme.colors.label.onBgPrimary
                )

                Text(
                    modifier = Modifier
                        .background(Theme.colors.overlay.thinBlue, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = buildAnnotatedString {
                        // The blue span is placed using the placeholder's index in the raw
                        // template, so it lines up only while replaceLangSet leaves the text
                        // before the placeholder unchanged. With the preview template the
                        // placeholder is at index 3, so topPercent "1,234" gives a span from 3 to
                        // 8.
                        val topStatPrefix = LangSet["ac_sttqc_level_percent"]
                        val givenTopPercent = arcadeMissionStats.topPercent
                        val topStatText = topStatPrefix.replaceLangSet(givenTopPercent)
                        // The percentage value starts where the placeholder was in the template
                        val idx = LangSet["ac_sttqc_level_percent"].indexOf("%%1")
                        append(topStatText)
                        // The style is added after append, so the span covers characters that
                        // already exist in the builder.
                        addStyleSafely(
                            style = SpanStyle(
                                color = Theme.colors.system.blue,
                            ),
                            start = idx,
                            end = idx + arcadeMissionStats.topPercent.length
                        )
                    },
                    style = Theme.typos.bold.font12
                )
            }

            Row(
                modifier = Modifier.padding(top = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildAnnotatedString {
                        // At max level only the final-level message is shown; otherwise the text
                        // names the next neuron level and is followed by the bold experience
                        // amount.
                        if (arcadeMissionStats.isMaxLevel) {
                            append(LangSet["ac_sttqc_neuron_level_final"])
                        } else {
                            append(
                                LangSet["ac_sttqc_neuron_exp"].replaceLangSet(
                                    arcadeMissionStats.nextNeuronLevel.toString()
                                )
                            )
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                // requiredExp is formatted with toDecimal and preceded by a space
                                // so it does not run into the templated text; the preview's 20 is
                                // appended in bold.
                                append(" ${
                                    arcadeMissionStats.requiredExp.toDecimal()
                                }")
                            }
                        }
                    },
                    style = Theme.typos.regular.font14,
                    color = Theme.colors.label.onBgPrimary
                )

                // The star icon goes with the experience amount, so it is hidden whenever the
                // max-level message replaces that amount.
                if (!arcadeMissionStats.isMaxLevel) {
                    Icon(
                        modifier = Modifier.padding(start = 4.dp),
                        painter = painterResource(id = R.drawable.ic_star_fill_purple),
                        contentDescription = "neuron",
                        tint = Color.Unspecified
                    )
                }
            }

            // maxProgress is fixed at 100, so expProgress is read as a percentage; the preview's
            // 80f fills four fifths of the bar.
            LtrLinearProgressbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                currentProgress = arcadeMissionStats.expProgress,
                maxProgress = 100f,
                color = Theme.colors.system.blue,
                trackColor = Theme.colors.overlay.thin
            )

            // The button only forwards the tap to onClickNavigateToLevelInfo and uses the thin
            // overlay colour as its container.
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                onClick = onClickNavigateToLevelInfo,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Theme.colors.overlay.thin
                ),
                size = ButtonSize.M
            ) {
                Text(
                    text = LangSet["ac_sttqc_level_info_btn"],
                    style = Theme.typos.bold.font14,
                    color = Theme.colors.system.blue
                )
            }

            Spacer(modifier = Modifier.weight(1f))
        }

        // Drawn after the column, so it overlays the content while pulling or while isRefreshing
        // is true.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            contentColor = Theme.colors.system.blue
        )
    }
}

@ThemePreview
@Composable
fun AfterTutorialPreview() {
    // LangSet must be filled before composing, because every label here is a key lookup. Keys that
    // this screen does not use for SPEAKING, such as the STTQC title keys, do not affect this
    // preview.
    LangSet.set(
        mapOf(
            "ac_sttqc_mission_intro_ttl" to "리토의 리스닝 미션",
            "ac_sttqc_mission_intro_stt" to "어떤 말도 정확히 알아듣는 똑똑한 리토를 만들어주세요!",
            "ac_sttqc_mission_msg_01" to "미션을 함께할 리토를 깨워주세요",
            "ac_sttqc_mission_msg_02" to "알을 누르면 리토가 깨어나요!",
            "ac_sttqc_character_lv0" to "잠을 자는 %%1",
            "ac_sttqc_neuron_level" to "%%1뉴런",
            "ac_sttqc_level_percent" to "상위 %%1%",
            "ac_sttqc_level_info_btn" to "레벨 정보",
            "ac_sttqc_neuron_exp" to "%%1뉴런까지",
            "ac_sttqc_neuron_level_final" to "뉴런 최고 레벨이에요!",
            "ac_speaking_character_spitto" to "스피토",
            "ac_speaking_mission_ttl" to "%%1의 스피킹 미션",
            "ac_speaking_mission_stt" to "창의력 있는 문장을 만들어<br/>유창한 말솜씨의 스피토를 만들어주세요!"
        )
    )

    TorberexTheme {
        // The preview renders the SPEAKING branch with non-refreshing state and default no-op
        // callbacks, so the text, badges, progress bar and button can be checked without any
        // interaction.
        AfterTutorial(
            modifier = Modifier.fillMaxSize(),
            arcadeMissionStats = ArcadeMissionStats(
                mainLevel = "10.0",
                neuronLevel = 14,
                nextNeuronLevel = 2,
                requiredExp = 20,
                topPercent = "1,234",
                expProgress = 80f,
                isTutorialPass = true
            ),
            lottieUrl = "https://cdn.example/arcade/lottie/character.json",
            isRefreshing = false,
            arcadeType = ArcadeType.SPEAKING
        )
    }
}
