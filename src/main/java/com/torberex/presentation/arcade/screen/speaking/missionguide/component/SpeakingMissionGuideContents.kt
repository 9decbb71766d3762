/*
 * Renders a centred guide for a speaking mission: a bold question heading with a blue-highlighted
 * prefix, then five numbered guide items, each pairing an icon headline with an explanatory text.
 * Every string is read from LangSet at composition time, so LangSet must be populated before this
 * composable runs, as the preview does first. Most texts are built by passing a second key's value
 * to replaceLangSet on a template key that contains a %%1 placeholder.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

/**
 * Takes only a modifier for the outer Column; all content and spacing are fixed inside.
 */
@Composable
fun SpeakingMissionGuideContents(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = buildAnnotatedString {
                append(LangSet["ac_speaking_guide_question"].replaceLangSet(LangSet["ac_speaking_guide_q"]))

                // Highlight the "Q." prefix substituted at the placeholder position
                val startText = LangSet["ac_speaking_guide_question"]
                    .indexOf("%%1")
                // The span offsets come from the unsubstituted template, so they line up with the
                // displayed text only for characters before the placeholder. With the preview
                // strings, "%%1" is at index 0 and "Q." has length 2, so the blue style covers
                // characters 0 to 2.
                addStyleSafely(
                    style = SpanStyle(
                        color = TorberexTheme.colors.system.blue
                    ),
                    start = startText,
                    end = startText + LangSet["ac_speaking_guide_q"].length
                )
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font18,
            textAlign = TextAlign.Center
        )

        // Separates the heading from the first guide item by 24dp.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(24.dp)
        )

        // The first item has no top padding because the spacer above already sets the gap; items
        // two to five each add 10dp on top.
        GuideItem {
            GuideIcon(
                iconId = R.drawable.ic_mission_guide_num01,
                text = LangSet["ac_speaking_first_guide_msg01"].replaceLangSet(
                    LangSet["ac_speaking_first_guide_kw"]
                )
            )
            // The template is msg03 and msg02 fills its placeholder, so the key numbering does not
            // follow the order in which the parts are shown.
            Text(
                text = LangSet["ac_speaking_first_guide_msg03"].replaceLangSet(
                    LangSet["ac_speaking_first_guide_msg02"]
                )
            )
        }
        GuideItem(
            modifier = Modifier.padding(top = 10.dp)
        ) {
            GuideIcon(
                iconId = R.drawable.ic_mission_guide_num02,
                text = LangSet["ac_speaking_sec_guide_msg01"].replaceLangSet(
                    LangSet["ac_speaking_sec_guide_kw"]
                )
            )
            // Items two and three show their body key as it is, with no substitution.
            Text(text = LangSet["ac_speaking_sec_guide_msg02"])
        }
        GuideItem(
            modifier = Modifier.padding(top = 10.dp)
        ) {
            GuideIcon(
                iconId = R.drawable.ic_mission_guide_num03,
                text = LangSet["ac_speaking_thr_guide_msg01"].replaceLangSet(
                    LangSet["ac_speaking_thr_guide_kw"]
                )
            )
            Text(text = LangSet["ac_speaking_thr_guide_msg02"])
        }
        GuideItem(
            modifier = Modifier.padding(top = 10.dp)
        ) {
            // Unlike items one to three, the template here is msg02 and the keyword is msg01, so
            // swapping these keys would display the bare keyword instead of the sentence.
            GuideIcon(
                iconId = R.drawable.ic_mission_guide_num04,
                text = LangSet["ac_speaking_four_guide_msg02"]
                    .replaceLangSet(LangSet["ac_speaking_four_guide_msg01"])
            )
            Text(text = LangSet["ac_speaking_four_guide_msg03"])
        }
        GuideItem(
            modifier = Modifier.padding(top = 10.dp)
        ) {
            GuideIcon(
                iconId = R.drawable.ic_mission_guide_num05,
                text = LangSet["ac_speaking_fif_guide_msg02"]
                    .replaceLangSet(LangSet["ac_speaking_fif_guide_msg01"])
            )
            // Both the headline and the body of the fifth item are built from templates.
            Text(
                text = LangSet["ac_speaking_fif_guide_msg03"]
                    .replaceLangSet(LangSet["ac_speaking_fif_guide_msg04"])
            )
        }
    }
}

@ThemePreview
@Composable
fun SpeakingMissionGuideContentsPreview() {
    // Fills LangSet with sample strings so every key read above resolves in the preview. Some
    // entries, such as "precautions" and the "ac_sttqc_" keys, are not read by this composable.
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
    // Wrapped in TorberexTheme because the content reads colors and typography from it.
    TorberexTheme {
        SpeakingMissionGuideContents()
    }
}
