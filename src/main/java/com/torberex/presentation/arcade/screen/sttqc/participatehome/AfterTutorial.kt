/*
 * Renders a pull-to-refresh screen that shows a looping Lottie animation loaded from a URL, two
 * localized headline lines and the player's level stats taken from an SttQcStats value. Every
 * label is read from LangSet by key, and placeholders are filled with replaceLangSet, either by
 * another LangSet value or by a stats field. The caller owns all state: stats, the URL and the
 * refresh flag come in as parameters. Taps and pull gestures go back out only through the three
 * callbacks. The preview seeds LangSet before composing, because each label is looked up during
 * composition.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.LtrLinearProgressbar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcStats
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * Stateless composable that recomposes when sttQcStats, lottieUrl or isRefreshing change; each
 * callback defaults to a no-op, so a caller can omit the ones it does not handle.
 */
@Composable
fun AfterTutorial(
    modifier: Modifier = Modifier,
    sttQcStats: SttQcStats,
    lottieUrl: String,
    isRefreshing: Boolean,
    onClickLottie: () -> Unit = {},
    onClickNavigateToLevelInfo: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // The composition is loaded from lottieUrl and remembered for the given spec, so passing a new
    // URL starts a new load; while loading, the delegated value is null and LottieAnimation has
    // nothing to draw.
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.Url(
            url = lottieUrl
        )
    )
    // The indicator follows isRefreshing as passed in; onRefresh only reports the pull, so the
    // caller must set isRefreshing to true and later back to false for the spinner to show and
    // then hide.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)

    // pullRefresh is attached to the outer Box rather than the Column, so a downward drag anywhere
    // on the screen, including over the scrolling content, feeds pullRefreshState.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopCenter
    ) {
        // Placed at the top centre by the Box's contentAlignment, and coloured with the theme's
        // system blue instead of the default.
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            contentColor = TorberexTheme.colors.system.blue
        )

        // Content width is capped at 300dp and centred by the Box; verticalScroll lets the column
        // scroll once its content is taller than the screen.
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .fillMaxHeight()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title and the subtitle below both take the character name from a second LangSet
            // key and substitute it into their own template.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                text = LangSet.get("ac_sttqc_mission_intro_ttl")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
                style = TorberexTheme.typos.bold.font24,
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                text = LangSet.get("ac_sttqc_mission_intro_stt")
                    .replaceLangSet(LangSet.get("ac_sttqc_character_litto")),
                style = TorberexTheme.typos.regular.font16,
                color = TorberexTheme.colors.label.onBgSecondary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.weight(1f))

            LottieAnimation(
                lottieComposition,
                modifier = Modifier
                    .requiredSizeIn(maxWidth = 250.dp, maxHeight = 250.dp)
                    .aspectRatio(1f)
                    .noRippleClickable { onClickLottie() },
                iterations = LottieConstants.IterateForever
            )

            // mainLevel is already a String and is joined to the character name with one space, so
            // the preview's "10" renders as "10 " followed by the name.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = "${sttQcStats.mainLevel} ${LangSet.get("ac_sttqc_character_litto")}",
                style = TorberexTheme.typos.bold.font16,
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Center,
            )

            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // neuronLevel is an Int turned into text before substitution; with the preview's
                // 28 and template "%%1뉴런" the chip reads "28뉴런".
                Text(
                    modifier = Modifier
                        .background(
                            color = TorberexTheme.colors.overlay.thinYellow,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = LangSet.get("ac_sttqc_neuron_level")
                        .replaceLangSet(sttQcStats.neuronLevel.toString()),
                    style = TorberexTheme.typos.bold.font12,
                    color = TorberexTheme.colors.label.onBgPrimary
                )

                Text(
                    modifier = Modifier
                        .background(
                            color = TorberexTheme.colors.overlay.thinBlue,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    text = buildAnnotatedString {
                        // This is the text that is displayed, with topPercent substituted in; the
                        // index below is computed from a separate, unfilled lookup.
                        val levelTextRawValue = LangSet.get("ac_sttqc_level_percent")
                            .replaceLangSet(sttQcStats.topPercent)
                        // The marker is located in the raw template, before substitution, so the
                        // index is where topPercent begins only if the text ahead of the marker is
                        // unchanged; in the preview template "상위 %%1%" the marker sits at index 3.
                        val highlightTextIndex = LangSet.get("ac_sttqc_level_percent")
                            .indexOf("%%1")
                        append(levelTextRawValue)

                        // The span runs from the marker index for topPercent.length characters, so
                        // with "50" it colours indices 3 to 5, the two digits; when the template
                        // lacks "%%1", indexOf gives -1 and that start is passed to addStyleSafely
                        // unchanged.
                        addStyleSafely(
                            style = SpanStyle(color = TorberexTheme.colors.system.blue),
                            start = highlightTextIndex,
                            end = highlightTextIndex + sttQcStats.topPercent.length
                        )
                    },
                    style = TorberexTheme.typos.bold.font12
                )
            }

            Row(
                modifier = Modifier.padding(top = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = buildAnnotatedString {
                        // At max level only the final-level message is shown; otherwise the line
                        // names the next neuron level and then the experience still required.
                        if (sttQcStats.isMaxLevel.not()) {
                            append(
                                LangSet.get("ac_sttqc_neuron_exp")
                                    .replaceLangSet(sttQcStats.nextNeuronLevel.toString())
                            )
                            // requiredExp is formatted by toDecimal and appended in bold after a
                            // leading space, so it reads as a separate number after the level
                            // label.
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(" ${sttQcStats.requiredExp.toDecimal()}")
                            }
                        } else {
                            append(LangSet.get("ac_sttqc_neuron_level_final"))
                        }
                    },
                    style = TorberexTheme.typos.regular.font14,
                    color = TorberexTheme.colors.label.onBgPrimary
                )

                // Uses the same isMaxLevel test as the text branch above, so the star appears only
                // beside the required-experience number and is hidden on the final-level message.
                if (sttQcStats.isMaxLevel.not()) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_star_fill_purple),
                        modifier = Modifier.padding(start = 4.dp),
                        contentDescription = "neuron",
                        tint = Color.Unspecified
                    )
                }
            }

            // expProgress is measured against a fixed maxProgress of 100, so the caller passes a
            // value on a 0 to 100 scale; the preview's 28f stands for 28 out of 100.
            LtrLinearProgressbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                progress = sttQcStats.expProgress,
                maxProgress = 100f,
                progressColor = TorberexTheme.colors.brand.violetLight,
                lineColor = TorberexTheme.colors.overlay.thin
            )

            // The button only forwards the tap through onClickNavigateToLevelInfo; any navigation
            // happens in the caller.
            FltFilledButton(
                size = ButtonSize.M,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = TorberexTheme.colors.overlay.thin
                ),
                onClick = { onClickNavigateToLevelInfo() }
            ) {
                Text(text = LangSet.get("ac_sttqc_level_info_btn"))
            }

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Preview
@Composable
fun AfterTutorialPreview() {
    // LangSet is filled here before the theme and screen compose, because every Text above calls
    // LangSet.get during composition and would otherwise read whatever the global set held before.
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
            "ac_sttqc_neuron_level_final" to "뉴런 최고 레벨이에요!"
        )
    )

    // The sample stats set isMaxLevel to false, so the preview shows the required-experience
    // branch, the bold number and the star icon rather than the final-level message.
    TorberexTheme {
        AfterTutorial(
            modifier = Modifier,
            sttQcStats = SttQcStats(
                mainLevel = "10",
                nextNeuronLevel = 29,
                neuronLevel = 28,
                requiredExp = 28,
                expProgress = 28f,
                topPercent = "50",
                isMaxLevel = false
            ),
            lottieUrl = "",
            isRefreshing = false
        )
    }
}
