/*
 * Builds a centered guide for the speaking mission from LangSet lookups: a bold heading with one
 * blue-highlighted span, above five GuideItem blocks that each hold a headline Text and a detail
 * Text. Most headlines pass a second key's text to replaceLangSet on a template key, and "<br/>"
 * markers in detail strings become line breaks. LangSet must be populated and TorberexTheme must
 * enclose the call before this composes, as the preview shows.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

@Composable
fun MaxPointGuide(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its size or background applies outside the fixed 32dp
    // vertical and 16dp horizontal padding.
    Column(
        modifier = modifier
            .padding(vertical = 32.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = buildAnnotatedString {
                // The highlight range is measured on the raw template, not on the appended text.
                // Start is the index of "%%1", and end adds the length of the inserted key. With
                // the preview strings the placeholder is at index 0 and the inserted text has 2
                // characters, so the span covers 0 to 2. If the template lacks "%%1", indexOf
                // returns -1 and the range starts at -1.
                append(
                    LangSet["ac_speaking_guide_question"].replaceLangSet(
                        LangSet["ac_speaking_guide_q"]
                    )
                )
                // Highlight the text that replaced the "%%1" placeholder
                addStyleSafely(
                    style = SpanStyle(color = TorberexTheme.colors.system.blue),
                    start = LangSet["ac_speaking_guide_question"].indexOf("%%1"),
                    end = LangSet["ac_speaking_guide_question"].indexOf("%%1") +
                            "${LangSet["ac_speaking_guide_q"]}".length
                )
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font18
        )
        // Sets a 24dp gap between the heading and the first guide block.
        Spacer(modifier = Modifier.fillMaxWidth().size(24.dp))
        // The first block has no top padding, while each later block adds 10dp above itself.
        GuideItem {
            Text(
                text = LangSet["ac_speaking_first_guide_msg01"].replaceLangSet(
                    LangSet["ac_speaking_first_guide_kw"]
                ),
                color = TorberexTheme.colors.label.onBgPrimary
            )
            Text(
                text = buildAnnotatedString {
                    // The substituted message is split on "<br/>" and rebuilt with one newline.
                    // Only the first two parts are kept, so any text after a second marker is
                    // dropped.
                    val splitMsg =
                        LangSet["ac_speaking_first_guide_msg03"].replaceLangSet(
                            LangSet["ac_speaking_first_guide_msg02"]
                        ).split("<br/>")

                    // getOrElse supplies "" for a missing part. A message with no marker therefore
                    // renders as its text followed by a trailing newline.
                    append(splitMsg.getOrElse(0, defaultValue = { "" }))
                    append("\n")
                    append(splitMsg.getOrElse(1, defaultValue = { "" }))
                },
                color = TorberexTheme.colors.label.onBgPrimary
            )
        }
        GuideItem(modifier = Modifier.padding(top = 10.dp)) {
            Text(
                text = LangSet["ac_speaking_sec_guide_msg01"].replaceLangSet(
                    LangSet["ac_speaking_sec_guide_kw"]
                ),
                color = TorberexTheme.colors.label.onBgPrimary
            )
            // Unlike the split in the first block, this replaces every "<br/>" with a newline, so
            // any number of breaks survive.
            Text(
                text = LangSet["ac_speaking_sec_guide_msg02"].replace("<br/>", "\n"),
                color = TorberexTheme.colors.label.onBgPrimary
            )
        }

        GuideItem(modifier = Modifier.padding(top = 10.dp)) {
            Text(
                text = LangSet["ac_speaking_thr_guide_msg01"].replaceLangSet(
                    LangSet["ac_speaking_thr_guide_kw"]
                ),
                color = TorberexTheme.colors.label.onBgPrimary
            )
            Text(
                text = LangSet["ac_speaking_thr_guide_msg02"].replace("<br/>", "\n"),
                color = TorberexTheme.colors.label.onBgPrimary
            )
        }
        // The key order is reversed here: msg02 is the template and msg01 is the inserted text.
        GuideItem(modifier = Modifier.padding(top = 10.dp)) {
            Text(
                text = LangSet["ac_speaking_four_guide_msg02"]
                    .replaceLangSet(LangSet["ac_speaking_four_guide_msg01"]),
                color = TorberexTheme.colors.label.onBgPrimary
            )
            Text(
                text = LangSet["ac_speaking_four_guide_msg03"],
                color = TorberexTheme.colors.label.onBgPrimary
            )
        }
        GuideItem(modifier = Modifier.padding(top = 10.dp)) {
            Text(
                text = LangSet["ac_speaking_fif_guide_msg02"]
                    .replaceLangSet(LangSet["ac_speaking_fif_guide_msg01"]),
                color = TorberexTheme.colors.label.onBgPrimary
            )
            // The detail line is also a template: msg03 takes msg04's text.
            Text(
                text = LangSet["ac_speaking_fif_guide_msg03"]
                    .replaceLangSet(LangSet["ac_speaking_fif_guide_msg04"]),
                color = TorberexTheme.colors.label.onBgPrimary
            )
        }
    }
}

@ThemePreview
@Composable
private fun MaxPointGuidePreview() {
    // Fills LangSet before MaxPointGuide reads it, so every key the composable looks up has a
    // value in the preview.
    LangSet.set(
        mapOf(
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
            "ac_speaking_fif_guide_msg04" to "포인트가 지급이 되지 않으니 주의해주세요."
        )
    )
    // MaxPointGuide reads TorberexTheme colors and typography, so it must run inside TorberexTheme.
    TorberexTheme {
        MaxPointGuide()
    }
}
