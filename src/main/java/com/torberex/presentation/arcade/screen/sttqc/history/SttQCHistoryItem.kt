/*
 * Renders one speech-to-text QC history entry as a padded card: a status-specific points header,
 * the original text, the user's feedback rows and, unless the entry is waiting, a divider with the
 * evaluation result. Data flows one way from the SttQcHistoryItem model into stateless child
 * composables. The only outward path is the feedback-reason click, which is forwarded to the
 * caller. A themed preview loads the localized strings and then stacks the three statuses.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.common.history.component.FailedContentHeader
import com.torberex.presentation.arcade.screen.common.history.component.FeedbackResult
import com.torberex.presentation.arcade.screen.common.history.component.PassedContentHeader
import com.torberex.presentation.arcade.screen.common.history.component.WaitingContentHeader
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryStatus
import com.torberex.presentation.common.langset.LangSet

@Composable
fun SttQCHistoryItem(
    modifier: Modifier = Modifier,
    item: ArcadeNewHistoryUiModel.SttQcHistoryItem,
    onClickFeedbackReason: () -> Unit = {},
) {
    // The caller's modifier is applied before the background and padding. The 16dp padding
    // therefore sits inside the colored area.
    Column(
        modifier = modifier
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Any status other than these three draws no header, but the rest of the card still
        // renders.
        when (item.status) {
            ArcadeNewHistoryStatus.WAITING -> {
                // The waiting header gets only the sum of the two point values, so base 5 and
                // extra 15 show as 20. Passed gets them separately along with exp, and failed gets
                // only the base point.
                WaitingContentHeader(
                    point = item.basePoint + item.extraPoint
                )
            }
            ArcadeNewHistoryStatus.PASSED -> {
                PassedContentHeader(
                    exp = item.exp,
                    basePoint = item.basePoint,
                    extraPoint = item.extraPoint
                )
            }
            ArcadeNewHistoryStatus.FAILED -> {
                FailedContentHeader(
                    basePoint = item.basePoint
                )
            }
            else -> {}
        }
        // This zero-size spacer still counts as a child under spacedBy. It adds a second 10dp gap,
        // so the header and the origin text end up 20dp apart.
        Spacer(modifier = Modifier.size(0.dp))
        // TextDirection.Content takes the direction from the text itself, so right-to-left text is
        // laid out accordingly.
        Text(
            text = item.originText,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14.copy(textDirection = TextDirection.Content)
        )
        FltDivider(
            modifier = Modifier.padding(vertical = 3.dp)
        )
        // LangSet resolves this key at composition. The preview below shows the key being
        // registered before the card is drawn.
        Text(
            text = LangSet["ac_sttqc_user_feedback"],
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font12
        )
        MyFeedbackItem(
            feedback = item.myFeedback,
            itemStatus = item.status
        )
        // The second row appears only when there is a target text. Only this row gets
        // the differing indexes, so only it can mark differing positions.
        if (item.targetText.isNotEmpty()) {
            MyFeedbackItem(
                feedback = item.targetText,
                spannedIndexes = item.differentIndexes,
                itemStatus = item.status
            )
        }
        // The result section shows for every status except waiting, including any status that got
        // no header above.
        if (item.status != ArcadeNewHistoryStatus.WAITING) {
            FltDivider(
                modifier = Modifier.padding(vertical = 3.dp)
            )
            // If the caller passes no handler, the default no-op makes the reason click do
            // nothing.
            FeedbackResult(
                feedbackResult = item.feedbackResult,
                isFeedbackReasonVisible = item.isFeedbackReasonVisible,
                characterName = LangSet["ac_sttqc_character_litto"],
                onClickFeedbackReason = { onClickFeedbackReason() }
            )
        }
    }
}

@ThemePreview
@Composable
fun HistoryItemPreview() {
    // The strings have to be registered before TorberexTheme composes the cards, because each card
    // reads LangSet while composing.
    LangSet.set(
        mapOf(
            "ac_sttqc_qc_waiting" to "대기",
            "ac_sttqc_final_fail" to "학습 실패",
            "ac_sttqc_final_success" to "학습 성공",
            "ac_sttqc_user_feedback" to "나의 피드백",
            "ac_sttqc_litto_feedback" to "%%1의 피드백",
            "ac_sttqc_character_litto" to "리토",
        )
    )
    val passedItem = ArcadeNewHistoryUiModel.SttQcHistoryItem(
        status = ArcadeNewHistoryStatus.PASSED,
        originText = "안녕하세요. 여기서 경복궁은 얼마나 먼가요?",
        myFeedback = "네. 정확해요 😀",
        exp = 10,
        basePoint = 5,
        extraPoint = 15,
        targetText = "ㄴㅇㄹㅇㄴㄹ",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = false,
        differentIndexes = listOf(-1)
    )
    val failedItem = ArcadeNewHistoryUiModel.SttQcHistoryItem(
        status = ArcadeNewHistoryStatus.FAILED,
        originText = "안녕하세요. 여기서 경복궁은 얼마나 먼가요?",
        myFeedback = "네. 정확해요 😀",
        exp = 10,
        basePoint = 5,
        extraPoint = 15,
        targetText = "지금 써마지는 이벤트가로 하실 수 있어요",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = true,
        differentIndexes = listOf(1)
    )
    // Because targetText is empty, this item draws no second feedback row. Its status also skips
    // the result section, even though feedbackResult is set.
    val waitingItem = ArcadeNewHistoryUiModel.SttQcHistoryItem(
        status = ArcadeNewHistoryStatus.WAITING,
        originText = "안녕하세요. 여기서 경복궁은 얼마나 먼가요?",
        myFeedback = "네. 정확해요 😀",
        exp = 10,
        basePoint = 5,
        extraPoint = 15,
        targetText = "",
        feedbackResult = "올바른 피드백으로 평가되었어요",
        isFeedbackReasonVisible = true,
        differentIndexes = listOf(-1)
    )

    TorberexTheme {
        Column {
            SttQCHistoryItem(
                item = passedItem
            )

            // These 4dp red bars only mark the boundaries between the stacked preview cards.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                    .background(Color.Red)
            )

            SttQCHistoryItem(
                item = waitingItem
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(4.dp)
                    .background(Color.Red)
            )


            // The failed item has a non-empty targetText and isFeedbackReasonVisible set to true.
            // It therefore exercises the second feedback row together with the visible
            // feedback-reason part of the result section.
            SttQCHistoryItem(
                item = failedItem
            )

        }
    }
}
