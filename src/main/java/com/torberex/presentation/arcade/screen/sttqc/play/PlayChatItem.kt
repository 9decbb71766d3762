/*
 * Renders one entry of the play-screen chat list by switching on the ChatItem subtype and handing
 * it to shared chat components. User entries get a top gap, an editable bubble and, when
 * isEditTexts is set, an end-aligned edit label. Opponent, system and typing entries reuse
 * opponent-style visuals with different avatars and colors. Action, purpose and feedback entries
 * are indented by OpponentChatProfileWidth so they line up with opponent bubbles. The caller owns
 * all state: selectedPurposeIndex picks the highlighted purpose chip, and every click goes out
 * through the lambdas, which default to doing nothing.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.common.component.chat.OpponentChatItem
import com.torberex.presentation.arcade.screen.common.component.chat.UserActionItem
import com.torberex.presentation.arcade.screen.common.component.chat.UserChatItem
import com.torberex.presentation.arcade.screen.sttqc.OpponentChatProfileWidth
import com.torberex.presentation.arcade.screen.sttqc.common.FeedbackItem
import com.torberex.presentation.arcade.screen.sttqc.common.OpponentTypingItem
import com.torberex.presentation.common.langset.LangSet

/**
 * The opt-in is required because the purpose branch lays out its chips with FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlayChatItem(
    chatItem: ChatItem,
    selectedPurposeIndex: Int,
    isRtl: Boolean,
    onClickPurpose: (Int) -> Unit = {},
    onClickReportBtn: () -> Unit = {},
    onClickFeedbackDone: (Boolean) -> Unit = {},
    onClickEdit: () -> Unit = {},
    onClickCancelFeedback: () -> Unit = {}
) {
    // Each branch adds its own leading spacer, so the gap above an entry depends on its type
    // rather than on list spacing.
    when (chatItem) {
        is ChatItem.User -> {
            // Adds a 16dp gap above user messages, larger than the 10dp used before action,
            // purpose and feedback entries.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .size(16.dp)
            )

            // User bubbles are always passed as editable; both the edit and cancel-feedback taps
            // go straight to the caller.
            UserChatItem(
                messages = chatItem.messages,
                spannedIndices = chatItem.spannedIndices,
                isEditable = true,
                isFeedbackMessage = chatItem.isFeedbackMessage,
                isRtl = isRtl,
                onClickEdit = onClickEdit,
                onClickCancelFeedback = onClickCancelFeedback
            )

            if (chatItem.isEditTexts) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The weighted spacer takes up all free width, pushing the label to the row's
                    // end edge.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = LangSet["ac_sttqc_editmode_edit"],
                        modifier = Modifier.padding(top = 2.dp),
                        color = TorberexTheme.colors.label.onBgSecondary,
                        style = TorberexTheme.typos.regular.font12
                    )
                }
            }
        }

        is ChatItem.Opponent -> {
            OpponentChatItem(
                messages = chatItem.messages,
                profileUrl = chatItem.profileUrl,
                profileBackgroundColor = TorberexTheme.colors.system.orange,
                backgroundColor = TorberexTheme.colors.overlay.thinYellow,
                isRtl = isRtl
            )
        }

        is ChatItem.System -> {
            // A system entry has a single message, so it is wrapped in a one-element list; it
            // shows a bundled drawable instead of a profile URL and passes its point value as
            // bonusPoint.
            OpponentChatItem(
                messages = listOf(chatItem.message),
                resourceId = R.drawable.ic_torberex_symbol,
                profileBackgroundColor = TorberexTheme.colors.system.black,
                backgroundColor = TorberexTheme.colors.overlay.thin,
                bonusPoint = chatItem.point,
                isRtl = isRtl
            )
        }

        is ChatItem.Typing -> {
            OpponentTypingItem(
                profileUrl = chatItem.profileUrl,
                profileBackgroundColor = TorberexTheme.colors.system.orange,
                backgroundColor = TorberexTheme.colors.overlay.thinYellow
            )
        }

        is ChatItem.UserAction -> {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .size(10.dp)
            )

            // Tapping an action entry calls onClickEdit, the same callback as the user bubble's
            // edit action.
            UserActionItem(modifier = Modifier.padding(start = OpponentChatProfileWidth.dp), message = chatItem.action) {
                onClickEdit()
            }
        }

        is ChatItem.Purpose -> {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .size(10.dp)
            )

            // The row uses 90% of the width, and because maxItemsInEachRow is Int.MAX_VALUE, only
            // the available width decides where chips wrap.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth(.9f)
                    .padding(start = OpponentChatProfileWidth.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                maxItemsInEachRow = Int.MAX_VALUE
            ) {
                // Chips are matched by position: with selectedPurposeIndex = 1 the second chip is
                // highlighted, and a value such as -1 highlights none.
                chatItem.purposes.forEachIndexed { index, item ->
                    UserActionItem(message = item, isSelected = index == selectedPurposeIndex) {
                        onClickPurpose(index)
                    }
                }
            }
        }

        // FeedBack and None are matched by value rather than with is, so they are single
        // instances.
        ChatItem.FeedBack -> {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .size(10.dp)
            )

            // The Boolean from the feedback widget is passed through to onClickFeedbackDone
            // unchanged.
            FeedbackItem(
                modifier = Modifier.padding(start = OpponentChatProfileWidth.dp),
                onClickReportBtn = onClickReportBtn,
                onClickFeedBackDone = onClickFeedbackDone
            )
        }

        // None takes up no space and draws nothing.
        ChatItem.None -> {}
    }
}
