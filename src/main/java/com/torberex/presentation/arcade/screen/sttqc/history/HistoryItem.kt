/*
 * Renders one history entry as a card whose header depends on the entry's status, followed by the
 * original text, the user's feedback and, once the entry is no longer waiting, a result section.
 * HistoryItem reads every value from a single SttQcHistoryItem and hands the relevant fields to
 * the three header composables and to the shared MyFeedbackItem, PointSection, PassPointSection
 * and FeedbackResult components. All visible labels come from LangSet lookups, so the language set
 * must hold those keys before composition. The preview seeds LangSet first and then stacks one
 * item per status.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.green05
import com.torberex.design.compose.theme.grey10
import com.torberex.design.compose.theme.red05
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcHistoryStatus
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcHistoryUiModel
import com.torberex.presentation.common.langset.LangSet

/**
 * The only callback, onClickFeedbackReason, is forwarded to FeedbackResult. That component is
 * shown just for non-waiting entries, so the callback can never fire while the entry is still
 * waiting.
 */
@Composable
fun HistoryItem(
    modifier: Modifier = Modifier,
    item: SttQcHistoryUiModel.SttQcHistoryItem,
    onClickFeedbackReason: () -> Unit = {},
) {
    // Arrangement.spacedBy puts 10dp between every pair of children. Conditional children
    // therefore add or remove a whole gap, not just their own height.
    Column(
        modifier = modifier
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Statuses other than the three listed fall to the empty branch and get no header. The
        // card then starts directly with the spacer and the original text.
        when (item.status) {
            // The waiting header shows the combined total. For example, basePoint 10 and
            // extraPoint 5 display as 15.
            SttQcHistoryStatus.WAITING -> WaitingContentHeader(point = item.basePoint + item.extraPoint)
            SttQcHistoryStatus.PASSED -> PassedContentHeader(
                exp = item.exp,
                basePoint = item.basePoint,
                extraPoint = item.extraPoint,
            )

            // A failed entry shows only basePoint. Its extraPoint and exp are not displayed.
            SttQcHistoryStatus.FAILED -> FailedContentHeader(basePoint = item.basePoint)
            else -> {}
        }
        // This zero-size spacer still counts as a child under spacedBy. It puts 20dp rather than
        // 10dp between the header and the original text.
        Spacer(modifier = Modifier.size(0.dp))
        // TextDirection.Content picks the direction from the characters of originText, so
        // right-to-left text lays out correctly.
        Text(
            text = item.originText,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14.copy(
                textDirection = TextDirection.Content,
            ),
        )
        FltDivider(modifier = Modifier.padding(vertical = 3.dp))
        Text(
            text = LangSet["ac_sttqc_user_feedback"],
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font12
        )
        MyFeedbackItem(
            feedback = item.myFeedback,
            status = item.status,
        )
        // The second feedback row appears only when targetText has content. Only this row receives
        // differentIndexes.
        if (item.targetText.isNotEmpty()) {
            MyFeedbackItem(
                feedback = item.targetText,
                differentIndexes = item.differentIndexes,
                status = item.status,
            )
        }

        // Waiting entries end after the feedback rows. Any other status gets a divider and the
        // feedback result, whose reason link is governed by isFeedbackReasonVisible.
        if (item.status != SttQcHistoryStatus.WAITING) {
            FltDivider(modifier = Modifier.padding(vertical = 3.dp))
            FeedbackResult(
                feedbackResult = item.feedbackResult,
                isFeedbackReasonVisible = item.isFeedbackReasonVisible,
                onClickFeedbackReason = { onClickFeedbackReason() },
            )
        }
    }
}

/**
 * Builds a grey badge on the start side and the point total on the end side of a full-width row.
 */
@Composable
fun WaitingContentHeader(
    modifier: Modifier = Modifier,
    point: Int
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .background(grey10, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            text = LangSet["ac_sttqc_qc_waiting"],
            color = TorberexTheme.colors.system.black,
            style = TorberexTheme.typos.bold.font12
        )
        // The weighted spacer takes all leftover width, pushing the point section to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        PointSection(point = point)
    }
}

/**
 * Follows the same badge-plus-spacer layout as the waiting header, with a green badge. It
 * delegates to PassPointSection so experience and both point parts can be shown.
 */
@Composable
fun PassedContentHeader(
    modifier: Modifier = Modifier,
    exp: Int,
    basePoint: Int,
    extraPoint: Int,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .background(green05, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            text = LangSet["ac_sttqc_final_success"],
            color = TorberexTheme.colors.system.green,
            style = TorberexTheme.typos.bold.font12
        )
        Spacer(modifier = Modifier.weight(1f))
        PassPointSection(
            exp = exp,
            basePoint = basePoint,
            extraPoint = extraPoint
        )
    }
}

/**
 * Uses the same layout with a red badge and a single point value.
 */
@Composable
fun FailedContentHeader(
    modifier: Modifier = Modifier,
    basePoint: Int
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .background(red05, RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            text = LangSet["ac_sttqc_final_fail"],
            color = TorberexTheme.colors.system.red,
            style = TorberexTheme.typos.bold.font12
        )
        Spacer(modifier = Modifier.weight(1f))
        PointSection(point = basePoint)
    }
}

@Preview
@Composable
fun HistoryItemPreview() {
    // Runs before any HistoryItem composes, so every LangSet lookup made by the items below finds
    // a value in preview.
    LangSet.set(
        mapOf(
            "ac_sttqc_qc_waiting" to "대기",
            "ac_sttqc_final_fail" to "학습 실패",
            "ac_sttqc_final_success" to "학습 성공",
            "ac_sttqc_user_feedback" to "나의 피드백",
            "ac_sttqc_litto_feedback" to "%%1의 피드백",
            "ac_sttqc_character_litto" to "리토"
        )
    )

    // This passed item has a non-empty targetText, so the preview also shows the second feedback
    // row with its differentIndexes.
    val mockPassedHistoryItem = SttQcHistoryUiModel.SttQcHistoryItem(
        status = SttQcHistoryStatus.PASSED,
        originText = "안녕하세요. 여기서 경복궁은 얼마나 먼가요?",
        myFeedback = "네. 정확해요 \uD83D\uDE00",
        basePoint = 10,
        extraPoint = 5,
        exp = 15,
        targetText = "ㄴㅇㄹㅇㄴㄹ",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = false,
        differentIndexes = listOf(-1),
    )

    val mockFailedHistoryItem = SttQcHistoryUiModel.SttQcHistoryItem(
        status = SttQcHistoryStatus.FAILED,
        originText = "안녕하세요. 여기서 경복궁은 얼마나 먼가요?",
        myFeedback = "네. 정확해요 \uD83D\uDE00",
        basePoint = 10,
        extraPoint = 5,
        exp = 15,
        targetText = "지금 써마지는 이벤트가로 하실 수 있어요",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = true,
        differentIndexes = listOf(1),
    )

    // Its empty targetText hides the second feedback row, and the waiting status hides the result
    // section. The preview therefore shows the shortest card layout.
    val mockWaitingHistoryItem = SttQcHistoryUiModel.SttQcHistoryItem(
        status = SttQcHistoryStatus.WAITING,
        originText = "안녕하세요. 여기서 경복궁은 얼마나 먼가요?",
        myFeedback = "네. 정확해요 \uD83D\uDE00",
        basePoint = 10,
        extraPoint = 5,
        exp = 15,
        targetText = "",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = true,
        differentIndexes = listOf(-1),
    )

    // Stacks the passed, waiting and failed items in that order so all three header variants can
    // be compared.
    TorberexTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HistoryItem(item = mockPassedHistoryItem)
            // The full-width 4dp red bars separate the cards visually. Each card has its own
            // background, so without the bars the cards would run into each other.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                    .background(Color.Red)
            )
            HistoryItem(item = mockWaitingHistoryItem)
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                    .background(Color.Red)
            )
            HistoryItem(item = mockFailedHistoryItem)
        }
    }
}

@Preview
@Composable
fun WaitingContentHeaderPreview() {
    TorberexTheme {

    }
}

@Preview
@Composable
fun PassedContentHeaderPreview() {
    TorberexTheme {

    }
}

@Preview
@Composable
fun FailedContentHeaderPreview() {
    TorberexTheme {

    }
}
