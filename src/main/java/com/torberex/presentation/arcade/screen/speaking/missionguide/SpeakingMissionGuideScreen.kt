/*
 * Renders the speaking mission guide. A scaffold with a back button and a localized title wraps a
 * scrollable column that holds a caution box and the guide contents. All visible text comes from
 * LangSet lookups, so the table must be filled before composition, as the preview does by calling
 * LangSet.set first. The caution sentence puts a points phrase into a template and colours that
 * phrase red.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.common.component.missionguide.MissionGuideCaution
import com.torberex.presentation.arcade.screen.speaking.missionguide.component.SpeakingMissionGuideContents
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

/**
 * Holds no state of its own; the back icon calls onNavPopback, and the caller decides where to
 * navigate.
 */
@Composable
fun SpeakingMissionGuideScreen(
    onNavPopback: () -> Unit,
) {
    // Because the key is the constant true, the effect runs once each time the screen enters
    // composition and never on recomposition. Leaving the screen and returning logs the event
    // again.
    LaunchedEffect(true) {
        EventLogger.log("enter_arcade_speaking_guide")
    }

    FltScaffold(
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_navi_arrow_small),
                    contentDescription = LangSet.get("back_btn"),
                    tint = TorberexTheme.colors.label.onBgPrimary,
                )
            }
        },
        title = LangSet.get("ac_mission_guide_ttl"),
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
    ) {
        // The body is split out so the preview can render it without the scaffold, the back button
        // or the analytics call.
        SpeakingMissionGuideLoaded()
    }
}

@Composable
private fun SpeakingMissionGuideLoaded(
    modifier: Modifier = Modifier,
) {
    // verticalScroll lets guide contents taller than the screen scroll, and rememberScrollState
    // keeps the position across recompositions.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MissionGuideCaution {
            Text(
                text = buildAnnotatedString {
                    append(LangSet["ac_sttqc_guide_max_points"].replaceLangSet(LangSet["ac_sttqc_guide_points"]))
                    // Highlight the points text where the placeholder stood
                    val start = LangSet["ac_sttqc_guide_max_points"].indexOf("%%1")
                    // The red span runs from the placeholder's index in the raw template to that
                    // index plus the points text length. With a template "Get %%1 now" and points
                    // "max", start is 4 and end is 7, which covers "max" only if the substituted
                    // text lands at the placeholder's position. If the template has no "%%1",
                    // start is -1 and addStyleSafely receives that range.
                    addStyleSafely(
                        SpanStyle(color = TorberexTheme.colors.system.red),
                        start,
                        start + LangSet["ac_sttqc_guide_points"].length,
                    )
                }
            )
        }
        // With fillMaxWidth first, the later size call cannot shrink the width, so this spacer
        // only adds a 32 dp vertical gap.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(32.dp))
        SpeakingMissionGuideContents(modifier = Modifier.padding(horizontal = 16.dp))
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(32.dp))
    }
}

@ThemePreview
@Composable
private fun SpeakingMissionGuideLoadedPreview() {
    // Fills the shared LangSet table so every lookup here and in the child guide composables
    // resolves in the preview.
    LangSet.set(
        mapOf(
            "precautions" to "주의사항",
            "ac_sttqc_guide_max_points" to "다음 사항을 지키지 않고 미션을 수행할 경우 %%1를 받지 못할 수 있어요!",
            "ac_sttqc_guide_points" to "최대 포인트",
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
            "ac_speaking_thr_guide_msg02" to "이 미션은 최대한 자연스러운 문장을 필요로 합니다. <br/>실제 말하듯이 감정을 담아 녹음해주세요!",
            "ac_speaking_four_guide_msg01" to "조용한 곳",
            "ac_speaking_four_guide_msg02" to "%%1에서 녹음해주세요!",
            "ac_speaking_four_guide_msg03" to "시끄러운 곳에서 녹음할 경우 잡음이 섞여 여러분의 목소리가 제대로 녹음되지 않을 수 있어요.",
            "ac_speaking_fif_guide_msg01" to "비속어나 개인정보",
            "ac_speaking_fif_guide_msg02" to "%%1를 포함하지 말아주세요!",
            "ac_speaking_fif_guide_msg03" to "문장에 비속어나 개인정보가 포함될 경우 신고 처리되어 %%1",
            "ac_speaking_fif_guide_msg04" to "포인트가 지급이 되지 않으니 주의해주세요.",
            "ac_mission_guide_ttl" to "미션 가이드"
        )
    )

    // The theme is required because the column's children read their colours from
    // TorberexTheme.colors.
    TorberexTheme {
        SpeakingMissionGuideLoaded()
    }
}
