/*
 * Builds the static help screen for the sttqc mission, with three stacked sections: how to report,
 * what to do when the speech and the sentence differ, and what to do when they match. Every
 * localized string is read from LangSet. A heading or bullet template that holds the "%%1"
 * placeholder gets a second LangSet value, or the native language name, through replaceLangSet.
 * The code then styles that inserted text, taking the span start from the placeholder's index in
 * the unfilled template and adding the inserted text's length. The preview seeds LangSet with a
 * fixed map and wraps the screen in TorberexTheme, because the screen reads strings and theme
 * values while composing.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.speaking.missionguide.component.GuideItem
import com.torberex.presentation.arcade.screen.sttqc.missionguide.component.FeedbackItemWithOutSubmit
import com.torberex.presentation.arcade.screen.sttqc.missionguide.component.FeedbackReportHeader
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

/*매뉴얼 컨텐츠 ( sttqc 모드 ) */
@Composable
fun SttQcMissionGuideContents(
    modifier: Modifier = Modifier,
    nativeLanguageOrigin: String,
) {
    // Takes the caller's modifier and centres every child horizontally, so the headings and
    // feedback samples line up on the screen's centre line.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = buildAnnotatedString {
                // The placeholder is filled first and the span is styled afterwards. The span
                // offsets come from the unfilled template, which is only correct if the
                // placeholder is the one spot where template and filled text differ before the
                // inserted text ends.
                append(LangSet["ac_sttqc_guide_report"].replaceLangSet(LangSet["ac_speaking_guide_q"]))
                // If the template has no "%%1", indexOf gives -1, so start is -1 and end is the
                // inserted length minus one. What happens to such a range is up to addStyleSafely.
                addStyleSafely(
                    style = SpanStyle(color = TorberexTheme.colors.system.blue),
                    start = LangSet["ac_sttqc_guide_report"].indexOf("%%1"),
                    end = LangSet["ac_sttqc_guide_report"].indexOf("%%1") + LangSet["ac_speaking_guide_q"].length
                )
            },
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font18,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        // fillMaxWidth comes first and size(24.dp) after it, so the spacer is held to the full
        // width and is 24dp tall. It works as a vertical gap before the report header.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(24.dp))
        //신고아이템
        FeedbackReportHeader()

        // The instruction line under the report header is padded 20dp above and 16dp below, which
        // separates it from the header and from the bullet box.
        Text(
            modifier = Modifier.padding(top = 20.dp, bottom = 16.dp), text = buildAnnotatedString {
                // With the preview strings, the template "%%1 아래 사항 …" has "%%1" at index 0 and
                // the arrow "↓" has length 1. That gives the range [0, 1), so only the arrow is
                // drawn in the system red colour.
                append(LangSet["ac_sttqc_guide_report_02"].replaceLangSet(LangSet["ac_sttqc_guide_report_arrow"]))
                addStyleSafely(
                    style = SpanStyle(color = TorberexTheme.colors.system.red),
                    start = LangSet["ac_sttqc_guide_report_02"].indexOf("%%1"),
                    end = LangSet["ac_sttqc_guide_report_02"].indexOf("%%1") + LangSet["ac_sttqc_guide_report_arrow"].length
                )
            },
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary
        )

        // Puts the reportable cases in one box with a thin overlay background. Each case is a row
        // with a bullet, an 8dp gap and a sentence whose key phrase is bold.
        GuideItem(
            backgroundColor = TorberexTheme.colors.overlay.thin
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // Top alignment keeps the bullet level with the first line when a sentence wraps
                // onto several lines.
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "•",
                        style = TorberexTheme.typos.regular.font16,
                        color = TorberexTheme.colors.label.onBgPrimary
                    )
                    // An empty Spacer with 4dp padding on every side measures 8x8dp, so the gap
                    // between bullet and text is 8dp.
                    Spacer(modifier = Modifier.padding(4.dp))
                    // The language phrase is built in two steps. The native language name goes
                    // into "ac_sttqc_guide_lang", and that result goes into the case template.
                    // With the preview values, and if replaceLangSet fills "%%1", langOrigin
                    // becomes "한국어가 아닌 언어" with 10 characters.
                    val langOrigin = LangSet["ac_sttqc_guide_lang"].replaceLangSet(
                        nativeLanguageOrigin
                    )
                    Text(text = buildAnnotatedString {
                        append(LangSet["ac_speaking_guide_lang_case"].replaceLangSet(langOrigin))
                        // Here the bold span's length comes from langOrigin, the built phrase, not
                        // from a raw LangSet value. With the preview strings that gives the range
                        // [0, 10) of "%%1가 들릴 경우".
                        addStyleSafely(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = LangSet["ac_speaking_guide_lang_case"].indexOf("%%1"),
                            end = LangSet["ac_speaking_guide_lang_case"].indexOf("%%1") + langOrigin.length
                        )
                    }, style = TorberexTheme.typos.regular.font16, color = TorberexTheme.colors.label.onBgPrimary)
                }
                // Every bullet row after the first adds 12dp of top padding, so rows are 12dp
                // apart.
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "•",
                        style = TorberexTheme.typos.regular.font16,
                        color = TorberexTheme.colors.label.onBgPrimary
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Text(text = buildAnnotatedString {
                        // The volume, noise, AI voice and swearing rows all follow this same
                        // pattern: the bold phrase is a second LangSet key, and its length fixes
                        // the end of the span.
                        append(LangSet["ac_speaking_guide_vol_case"].replaceLangSet(LangSet["ac_speaking_guide_vol"]))
                        addStyleSafely(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = LangSet["ac_speaking_guide_vol_case"].indexOf("%%1"),
                            end = LangSet["ac_speaking_guide_vol_case"].indexOf("%%1") + LangSet["ac_speaking_guide_vol"].length
                        )
                    }, style = TorberexTheme.typos.regular.font16, color = TorberexTheme.colors.label.onBgPrimary)
                }
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "•",
                        style = TorberexTheme.typos.regular.font16,
                        color = TorberexTheme.colors.label.onBgPrimary
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Text(text = buildAnnotatedString {
                        append(LangSet["ac_speaking_guide_noi_case"].replaceLangSet(LangSet["ac_speaking_guide_noi"]))
                        addStyleSafely(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = LangSet["ac_speaking_guide_noi_case"].indexOf("%%1"),
                            end = LangSet["ac_speaking_guide_noi_case"].indexOf("%%1") + LangSet["ac_speaking_guide_noi"].length
                        )
                    }, style = TorberexTheme.typos.regular.font16, color = TorberexTheme.colors.label.onBgPrimary)
                }
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "•",
                        style = TorberexTheme.typos.regular.font16,
                        color = TorberexTheme.colors.label.onBgPrimary
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Text(text = buildAnnotatedString {
                        append(LangSet["ac_speaking_guide_ai_case"].replaceLangSet(LangSet["ac_speaking_guide_ai"]))
                        addStyleSafely(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = LangSet["ac_speaking_guide_ai_case"].indexOf("%%1"),
                            end = LangSet["ac_speaking_guide_ai_case"].indexOf("%%1") + LangSet["ac_speaking_guide_ai"].length
                        )
                    }, style = TorberexTheme.typos.regular.font16, color = TorberexTheme.colors.label.onBgPrimary)
                }
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "•",
                        style = TorberexTheme.typos.regular.font16,
                        color = TorberexTheme.colors.label.onBgPrimary
                    )
                    Spacer(modifier = Modifier.padding(4.dp))
                    Text(text = buildAnnotatedString {
                        append(LangSet["ac_speaking_guide_swear_case"].replaceLangSet(LangSet["ac_speaking_guide_swear"]))
                        addStyleSafely(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = LangSet["ac_speaking_guide_swear_case"].indexOf("%%1"),
                            end = LangSet["ac_speaking_guide_swear_case"].indexOf("%%1") + LangSet["ac_speaking_guide_swear"].length
                        )
                    }, style = TorberexTheme.typos.regular.font16, color = TorberexTheme.colors.label.onBgPrimary)
                }
                // The privacy note is not a bullet row. Its 16dp start padding and the secondary
                // label colour set it apart as a footnote under the last bullet.
                Text(
                    text = LangSet["ac_speaking_guide_pi"],
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font14,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // A full-width 48dp spacer, twice the 24dp gaps used inside a section, marks the boundary
        // between sections.
        Spacer(
            Modifier
                .fillMaxWidth()
                .size(48.dp)
        )
        // The inaccurate heading reuses "ac_speaking_guide_q" as its highlighted token, in the
        // same blue as the report heading.
        Text(
            text = buildAnnotatedString {
                append(LangSet["ac_sttqc_guide_inaccurate"].replaceLangSet(LangSet["ac_speaking_guide_q"]))
                addStyleSafely(
                    style = SpanStyle(color = TorberexTheme.colors.system.blue),
                    start = LangSet["ac_sttqc_guide_inaccurate"].indexOf("%%1"),
                    end = LangSet["ac_sttqc_guide_inaccurate"].indexOf("%%1") + LangSet["ac_speaking_guide_q"].length
                )
            },
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font18,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(24.dp))

        // In the inaccurate section the "not accurate" item is shown preselected. The accurate
        // section below shows the "accurate" item checked.
        FeedbackItemWithOutSubmit(isNotCorrectChecked = true)
        // The 24dp top padding separates the box from the preselected feedback sample above it.
        GuideItem(
            backgroundColor = TorberexTheme.colors.overlay.thin,
            modifier = Modifier.padding(top = 24.dp)
        ) {
            // Both the inaccurate box and the accurate box start with these same two composables.
            // Only the final bullet, read from a different LangSet key, differs between them.
            LanguageOriginContent()
            AiVoiceContent()
            // This row copies the layout of the bullet rows in the report box: 12dp top padding, a
            // bullet, an 8dp gap and top alignment.
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "•",
                    style = TorberexTheme.typos.regular.font16,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
                Spacer(modifier = Modifier.padding(4.dp))
                // The sentence is passed as a plain string, not an annotated string, so no span
                // styling is applied here.
                Text(
                    text = LangSet["ac_sttqc_guide_inaccurate_02"],
                    style = TorberexTheme.typos.regular.font16,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
            }
        }
        Spacer(
            Modifier
                .fillMaxWidth()
                .size(48.dp)
        )
        //SttQcMissionGuideAccurate
        Text(
            text = buildAnnotatedString {
                // In the accurate heading, the span is taken from the "ac_sttqc_guide_accurate"
                // template and the highlighted "ac_speaking_guide_q" text.
                append(LangSet["ac_sttqc_guide_accurate"].replaceLangSet(LangSet["ac_speaking_guide_q"]))
                addStyleSafely(
                    style = SpanStyle(color = TorberexTheme.colors.system.blue),
                    start = LangSet["ac_sttqc_guide_accurate"].indexOf("%%1"),
                    end = LangSet["ac_sttqc_guide_accurate"].indexOf("%%1") + LangSet["ac_speaking_guide_q"].length
                )
            },
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font18,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(24.dp))
        FeedbackItemWithOutSubmit(isCorrectChecked = true)
        // This box has the same structure as the inaccurate box. A change to one box's shared part
        // usually belongs in the other as well.
        GuideItem(
            backgroundColor = TorberexTheme.colors.overlay.thin,
            modifier = Modifier.padding(top = 24.dp)
        ) {
            LanguageOriginContent()
            AiVoiceContent()
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "•",
                    style = TorberexTheme.typos.regular.font16,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
                Spacer(modifier = Modifier.padding(4.dp))
                // The closing instruction is the only content that differs from the inaccurate
                // box.
                Text(
                    text = LangSet["ac_sttqc_guide_accurate_02"],
                    style = TorberexTheme.typos.regular.font16,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
            }
        }
    }
}

/**
 * Renders the whole guide with Korean sample strings so the layout and the highlighted spans can
 * be checked in the IDE preview.
 */
@ThemePreview
@Composable
fun SttQcMissionGuideContentsPreview() {
    // LangSet is filled before anything is composed, because the composable looks up every key as
    // it runs. Keys missing from this map, such as "ac_sttqc_guide_report", are left to LangSet's
    // own lookup.
    LangSet.set(
        mapOf(
            "precautions" to "주의사항",
            "ac_speaking_guide_limit_01" to "다음 사항을 지키지 않고 검수할 경우, %%1될 수 있어요!",
            "ac_speaking_guide_q" to "Q.",
            "ac_speaking_guide_vol" to "볼륨이 너무 낮아",
            "ac_speaking_guide_vol_case" to "%%1 내용이 명확하게 들리지 않을 경우",
            "ac_speaking_guide_noi" to "잡음",
            "ac_speaking_guide_noi_case" to "%%1이 섞여 음성이 깨끗하지 않은 경우",
            "ac_speaking_guide_ai_case" to "사람이 아닌 %%1이 들리는 경우",
            "ac_speaking_guide_ai" to "AI 기계 음성",
            "ac_speaking_guide_lang_case" to "%%1가 들릴 경우",
            "ac_speaking_guide_swear" to "비속어나 개인정보",
            "ac_speaking_guide_swear_case" to "%%1가 포함되어 있는 경우",
            "ac_speaking_guide_pi" to "개인정보 : 이름, 전화번호, 주소 등",
            "korean" to "한국어",
            "ac_sttqc_guide_lang" to "%%1가 아닌 언어",
            "ac_sttqc_guide_lang_case" to "%%1가 들릴 경우",
            "ac_sttqc_guide_inaccurate" to "음성과 문장이 서로 일치하지 않는 경우는 어떻게 피드백 해야하나요?",
            "ac_sttqc_guide_inaccurate_02" to "<b>아니요. 정확하지 않아요.</b> 😂 을 누르고 꼭 문장이 음성과 일치할 수 있도록 수정해주세요!",
            "ac_sttqc_guide_accurate" to "음성과 문장이 일치하는 경우는 어떻게 피드백 해야하나요?",
            "ac_sttqc_guide_accurate_02" to "<b>네. 정확해요.</b> 😍 을 누르고 화자의 의도를 정확히 선택해주세요!",
            "ac_sttqc_tutorial_feedback" to "%%1에게 피드백 주기",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_feedback_acc" to "네, 정확해요. 😍",
            "ac_sttqc_feedback_inacc" to "아니요. 정확하지 않아요. 😂",
            "ac_sttqc_guide_report_02" to "%%1 아래 사항 중 하나라도 해당이 된다면 제보해 주세요",
            "ac_sttqc_guide_report_arrow" to "↓"
        )
    )
    // TorberexTheme must wrap the content because the composable reads TorberexTheme.colors and
    // TorberexTheme.typos.
    TorberexTheme {
        // The native language name matches the map's "korean" value, so the language bullet in the
        // preview reads as it would for a Korean speaker.
        SttQcMissionGuideContents(
            nativeLanguageOrigin = "한국어",
        )
    }
}
