/*
 * Draws one row of a tutorial chat, picked by the kind of ChatItem, plus a tooltip placed from a
 * measured offset. TutorialChatItem switches on the item: system and opponent messages become
 * opponent bubbles with different icons and colours, user messages become user bubbles, purposes
 * become a wrapping row of choice chips, and feedback, action and typing items go to their own
 * components. For the feedback item it measures where the item lands and reports the distance from
 * its top-right corner to the right and bottom screen edges through onPositionedGlobally.
 * FeedbackToolTip reads an Offset of that shape as end (or start, in RTL) and bottom padding,
 * which anchors its popup at that corner.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.design.system.ext.toDp
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.common.component.chat.OpponentChatItem
import com.torberex.presentation.arcade.screen.common.component.chat.UserActionItem
import com.torberex.presentation.arcade.screen.common.component.chat.UserChatItem
import com.torberex.presentation.arcade.screen.sttqc.OpponentChatProfileWidth
import com.torberex.presentation.arcade.screen.sttqc.common.FeedbackItem
import com.torberex.presentation.arcade.screen.sttqc.common.OpponentTypingItem
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialType
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup

/**
 * purposeAnswerIndex defaults to -1, which sends every purpose tap to onClickPurpose. Any other
 * value limits onClickPurpose to that one index.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TutorialChatItem(
    chatItem: ChatItem,
    type: TutorialType = TutorialType.NONE,
    purposeAnswerIndex: Int = -1,
    selectedPurposeIndex: Int,
    isRtl: Boolean,
    onClickPurpose: (Int) -> Unit = {},
    onClickReportBtn: () -> Unit = {},
    onClickFeedbackDone: (Boolean) -> Unit = {},
    onClickWrongAction: (String) -> Unit = {},
    onClickUserAction: () -> Unit = {},
    onPositionedGlobally: (Offset) -> Unit = {}
) {
    // FeedBack and None are matched by equality as single objects; every other branch is matched
    // by type.
    when (chatItem) {
        is ChatItem.System -> {
            // A system message has only one message, so it is wrapped in a list. It also carries a
            // bonus point, which opponent messages do not.
            OpponentChatItem(
                resourceId = R.drawable.ic_torberex_symbol,
                profileBackgroundColor = TorberexTheme.colors.system.black,
                backgroundColor = TorberexTheme.colors.overlay.thin,
                messages = listOf(chatItem.message),
                bonusPoint = chatItem.point,
                isRtl = isRtl
            )
        }

        is ChatItem.Opponent -> {
            OpponentChatItem(
                profileUrl = chatItem.profileUrl,
                profileBackgroundColor = TorberexTheme.colors.system.orange,
                backgroundColor = TorberexTheme.colors.overlay.thinYellow,
                messages = chatItem.messages,
                isRtl = isRtl
            )
        }

        is ChatItem.User -> {
            // The gap above a user bubble is 16dp, while purpose, action and feedback rows get
            // 10dp.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(16.dp))
            UserChatItem(
                messages = chatItem.messages,
                spannedIndices = chatItem.spannedIndices,
                isFeedbackMessage = chatItem.isFeedbackMessage,
                isRtl = isRtl
            )
        }

        is ChatItem.Purpose -> {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(10.dp)
            )
            // The start padding equal to the opponent profile width lines the chips up with the
            // opponent bubble column, not with the avatar.
            FlowRow(
                modifier = Modifier
                    .padding(start = OpponentChatProfileWidth.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The chip at selectedPurposeIndex is drawn as selected, whatever
                // purposeAnswerIndex says.
                chatItem.purposes.forEachIndexed { index, purpose ->
                    UserActionItem(
                        message = purpose,
                        isSelected = index == selectedPurposeIndex
                    ) {
                        // For example, with purposeAnswerIndex 2, tapping chip 0 sends the
                        // localized wrong-answer label to onClickWrongAction, and tapping chip 2
                        // calls onClickPurpose(2).
                        if (purposeAnswerIndex != -1 && purposeAnswerIndex != index) {
                            onClickWrongAction(LangSet.get("ac_sttqc_label_wrong_tst"))
                        } else {
                            onClickPurpose(index)
                        }
                    }
                }
            }
        }

        is ChatItem.UserAction -> {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(10.dp)
            )
            UserActionItem(
                modifier = Modifier
                    .padding(start = OpponentChatProfileWidth.dp),
                message = chatItem.action,
                onClick = onClickUserAction
            )
        }

        ChatItem.FeedBack -> {
            // The screen size is read in dp during composition, so the positioning lambda below
            // works in dp as well.
            val screenHeight = LocalConfiguration.current.screenHeightDp
            val screenWidth = LocalConfiguration.current.screenWidthDp
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(10.dp)
            )
            FeedbackItem(
                modifier = Modifier
                    .padding(start = OpponentChatProfileWidth.dp)
                    .onGloballyPositioned { layoutCoordinates ->
                        // Distance from the item's top-right corner to the right and bottom screen edges
                        val screenWidth = (screenWidth - layoutCoordinates.boundsInRoot().topRight.x.toInt().toDp())
                        // The inner vals shadow the screen sizes and hold the remaining distances.
                        // For example, a 360dp-wide screen with the item's top-right at 300dp
                        // gives 60. A 640dp-tall screen with the top at 500dp gives 140.
                        val screenHeight = (screenHeight - layoutCoordinates.boundsInRoot().topRight.y.toInt().toDp())
                        // The Offset holds dp amounts as floats, not pixels. This callback runs
                        // again each time the item is laid out somewhere new.
                        onPositionedGlobally(Offset(screenWidth.toFloat(), screenHeight.toFloat()))
                    },
                tutorialType = type,
                onClickReportBtn = onClickReportBtn,
                onClickFeedBackDone = onClickFeedbackDone,
                onClickWrongAction = onClickWrongAction
            )
        }

        is ChatItem.Typing -> {
            OpponentTypingItem(
                profileUrl = chatItem.profileUrl,
                profileBackgroundColor = TorberexTheme.colors.system.orange,
                backgroundColor = TorberexTheme.colors.overlay.thinYellow
            )
        }

        ChatItem.None -> {

        }
    }
}

@Composable
fun FeedbackToolTip(
    modifier: Modifier = Modifier,
    offset: Offset = Offset.Zero,
    isRtl: Boolean
) {
    // With offset (60, 140) in LTR, the box is padded 60dp at the end and 140dp at the bottom,
    // then aligned BottomEnd. That puts the tooltip's bottom-right at the feedback item's
    // top-right corner. RTL mirrors this onto the start side.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = if (isRtl) offset.x.dp else 0.dp,
                end = if (!isRtl) offset.x.dp else 0.dp,
                bottom = offset.y.dp
            ),
        contentAlignment = if (isRtl) Alignment.BottomStart else Alignment.BottomEnd
    ) {
        Row(
            modifier = Modifier.widthIn(max = 280.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted spacer takes the free width inside the 280dp cap, which pushes the
            // tooltip to the end of the row.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            TooltipPopup(
                arrowPadding = 23.dp,
                arrowAlignment = when {
                    // The arrow sits on the same bottom corner that the box aligns to, so it
                    // points down at the measured item.
                    isRtl -> TooltipAlignment.BOTTOM_LEFT
                    else -> TooltipAlignment.BOTTOM_RIGHT
                }
            ) {
                Text(text = buildAnnotatedString {
                    append(LangSet.get("ac_sttqc_report_msg_02"))
                })
            }
        }
    }
}

@ThemePreview
@Composable
private fun FeedbackToolTipPreview() {
    // The tooltip text comes from LangSet, so the preview seeds the strings first. Only
    // ac_sttqc_report_msg_02 is read here.
    LangSet.set(
        mapOf(
            "ac_sttqc_report_msg_01" to "%%1가 학습하기 어려운 문장인가요?",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_report_msg_02" to "음성 파일이나 문장이 이상하다면 제보할 수 있어요."
        )
    )
    TorberexTheme {
        // With no offset, the preview shows the tooltip at the bottom-end corner of the full area.
        FeedbackToolTip(isRtl = false)
    }
}
