/*
 * Renders one speaking-practice history entry as a card: a status-dependent header, the situation
 * and keyword chips, the recognized speech text with keywords highlighted, and the feedback
 * result. The `status` field drives three choices. It picks which header composable appears,
 * whether the speech text is highlighted, and whether the feedback block is shown at all.
 * `LangSet` lookups supply every label, so its map must be populated before composition, as the
 * preview does. The feedback callback is only forwarded to `FeedbackResult`; this card holds no
 * state of its own.
 */
package com.torberex.presentation.arcade.screen.speaking.history.component

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.screen.common.history.component.FailedContentHeader
import com.torberex.presentation.arcade.screen.common.history.component.FeedbackResult
import com.torberex.presentation.arcade.screen.common.history.component.PassedContentHeader
import com.torberex.presentation.arcade.screen.common.history.component.WaitingContentHeader
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryStatus
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SpeakingHistoryItem(
    modifier: Modifier = Modifier,
    item: ArcadeNewHistoryUiModel.SpeakingHistoryItem,
    onClickFeedbackReason: () -> Unit = {}
) {
    // Scoping to `item` lets `status`, `point`, `sttText` and the other fields be read unqualified
    // throughout the card.
    with(item) {
        // Background is applied before padding, so the 16dp inset sits inside the coloured area
        // rather than outside it.
        Column(
            modifier = modifier
                .background(color = TorberexTheme.colors.background.groupedUpperBase)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Statuses other than PASSED, FAILED and WAITING fall into the empty branch and get no
            // header, while the rest of the card still renders.
            when (status) {
                ArcadeNewHistoryStatus.PASSED -> {
                    // Only the passed header receives `exp`; the failed and waiting headers are
                    // given just the point value.
                    PassedContentHeader(
                        exp = exp,
                        basePoint = point
                    )
                }

                ArcadeNewHistoryStatus.FAILED -> {
                    FailedContentHeader(
                        basePoint = point
                    )
                }

                ArcadeNewHistoryStatus.WAITING -> {
                    WaitingContentHeader(
                        point = point
                    )
                }

                else -> {}
            }

            // A zero-size child still counts as an item for `spacedBy(10.dp)`, so this adds a
            // second gap and the header-to-label distance becomes 20dp instead of 10dp.
            Spacer(modifier = Modifier.size(0.dp))

            // `TextDirection.Content` resolves direction from the localized string itself rather
            // than from the layout direction.
            Text(
                text = LangSet.get("ac_speaking_history_kw"),
                style = TorberexTheme.typos.bold.font12.copy(
                    textDirection = TextDirection.Content
                ),
                color = TorberexTheme.colors.label.onBgPrimary
            )

            // Chips wrap onto new lines when the width runs out, with 8dp between items both
            // across and down.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                HistoryKeyword(
                    keyword = situation,
                    containerColor = TorberexTheme.colors.overlay.thin,
                    contentColor = TorberexTheme.colors.label.onBgPrimary
                )

                // Grouping the main keyword, the plus icon and the sub keyword in one Row makes
                // FlowRow wrap them as a single unit, so the icon never ends up alone on a line.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    HistoryKeyword(
                        keyword = mainKeyword
                    )

                    Icon(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(12.dp)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(
                            id = R.drawable.ic_plus
                        ),
                        contentDescription = "plus",
                        tint = TorberexTheme.colors.label.onBgSecondary
                    )

                    // Only the first sub keyword is shown as a chip, although all of them are
                    // highlighted below. `first()` throws NoSuchElementException on an empty list,
                    // so `subKeywords` must hold at least one entry.
                    HistoryKeyword(
                        keyword = subKeywords.first()
                    )
                }
            }

            // The divider, label and speech text appear only when recognition produced text; item3
            // in the preview has an empty `sttText` and skips this whole section.
            if (sttText.isNotEmpty()) {
                FltDivider(
                    modifier = Modifier.padding(
                        vertical = 6.dp,
                        horizontal = 0.dp
                    )
                )

                Text(
                    text = LangSet.get("ac_speaking_history_text"),
                    style = TorberexTheme.typos.bold.font12.copy(
                        textDirection = TextDirection.Content
                    ),
                    color = TorberexTheme.colors.label.onBgPrimary
                )

                Text(
                    text = if (status == ArcadeNewHistoryStatus.WAITING) {
                        // While waiting, the text is shown plain, with no keyword highlighting.
                        AnnotatedString(sttText)
                    } else {
                        // 키워드 찾기 및 하이라이트 기능
                        val mergedKeywords = mutableListOf<String>().apply {
                            // The main keyword goes first, but order only affects which span is
                            // added first, because every match gets the same blue style.
                            add(mainKeyword)
                            addAll(subKeywords)
                        }

                        // Matches from all keywords are collected first and styled afterwards.
                        // Ranges from different keywords can overlap, and each is styled
                        // independently.
                        val occurrences = mutableListOf<IntRange>()

                        buildAnnotatedString {
                            // The full text is appended before any style is added, so the span
                            // offsets index straight into `sttText`.
                            append(sttText)
                            mergedKeywords.forEach { keyword ->
                                var startIndex = 0
                                while (startIndex < sttText.length) {
                                    // The search ignores case. For item2's text, "부장님" matches at
                                    // 0..2 and "메일" at 9..10, 14..15, 19..20 and 21..22; the two
                                    // adjacent "메일" matches stay separate ranges.
                                    val result = sttText.indexOf(keyword, startIndex, true)
                                    if (result == -1) break
                                    val endIndex = result + keyword.length
                                    occurrences.add(IntRange(result, endIndex - 1))
                                    // The search resumes just past the match, so matches of the
                                    // same keyword never overlap.
                                    startIndex = endIndex
                                }
                            }
                            // `IntRange.last` is inclusive, so `end` is `last + 1` to get the
                            // exclusive end offset. For example, 0..2 is styled from 0 up to 3.
                            occurrences.forEach { occurrence ->
                                addStyleSafely(
                                    style = SpanStyle(color = TorberexTheme.colors.system.blue),
                                    start = occurrence.first,
                                    end = occurrence.last + 1
                                )
                            }
                        }
                    },
                    style = TorberexTheme.typos.regular.font14,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
            }

            // The feedback block shows for every non-waiting status, including ones that had no
            // header above.
            if (status != ArcadeNewHistoryStatus.WAITING) {
                FltDivider(
                    modifier = Modifier.padding(
                        vertical = 6.dp,
                        horizontal = 0.dp
                    )
                )

                // The caller's callback is wrapped in a new lambda, so a fresh function instance
                // is passed on each recomposition.
                FeedbackResult(
                    feedbackResult = feedbackResult,
                    isFeedbackReasonVisible = isFeedbackReasonVisible,
                    characterName = LangSet.get("ac_speaking_character_spitto"),
                    onClickFeedbackReason = { onClickFeedbackReason() }
                )
            }
        }
    }
}

@ThemePreview
@Composable
fun SpeakingHistoryItemPreview() {
    // The preview fills the language map first, because every `LangSet.get` call in the card reads
    // from it during composition.
    LangSet.set(
        mapOf(
            "ac_sttqc_qc_waiting" to "대기",
            "ac_sttqc_final_fail" to "학습 실패",
            "ac_sttqc_final_success" to "학습 성공",
            "ac_sttqc_user_feedback" to "나의 피드백",
            "ac_sttqc_litto_feedback" to "%%1의 피드백",
            "ac_sttqc_character_litto" to "리토",
            "ac_speaking_history_kw" to "상황 & 키워드",
            "ac_speaking_character_spitto" to "스피토",
            "ac_speaking_history_text" to "음성 인식 결과"
        )
    )

    val item1 = ArcadeNewHistoryUiModel.SpeakingHistoryItem(
        status = ArcadeNewHistoryStatus.PASSED,
        exp = 10,
        point = 15,
        situation = "근무 중인 상황",
        mainKeyword = "부장님",
        subKeywords = listOf("메일"),
        sttText = "부장님이 보내신 내용 확인하면 바로 작업 시작할게요.",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = false
    )

    // item2 repeats "메일" inside and next to other words to exercise repeated, adjacent and
    // embedded highlighting.
    val item2 = ArcadeNewHistoryUiModel.SpeakingHistoryItem(
        status = ArcadeNewHistoryStatus.FAILED,
        exp = 10,
        point = 15,
        situation = "근무 중인 상황",
        mainKeyword = "부장님",
        subKeywords = listOf("메일"),
        sttText = "부장님이 보내신 메일 확인메일하면 메일메일 작업 시작할게요.",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = true
    )

    // item3 combines WAITING with empty `sttText`. It shows the waiting header and the keyword
    // chips only, with no text section and no feedback.
    val item3 = ArcadeNewHistoryUiModel.SpeakingHistoryItem(
        status = ArcadeNewHistoryStatus.WAITING,
        exp = 10,
        point = 15,
        situation = "근무 중인 상황",
        mainKeyword = "부장님",
        subKeywords = listOf("메일"),
        sttText = "",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = true
    )

    TorberexTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SpeakingHistoryItem(
                item = item1
            )

            // The red 4dp strips only mark the boundary between preview cards.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                    .background(Color.Red)
            )

            SpeakingHistoryItem(
                item = item3
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                    .background(Color.Red)
            )

            SpeakingHistoryItem(
                item = item2
            )
        }
    }
}
