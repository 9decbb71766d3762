/*
 * Draws one entry of the intro chat, choosing a composable by the entry's SttQcChatItem subtype.
 * Opponent entries use the brand orange-light background and a thin-yellow overlay. User messages
 * and user actions each get a full-width spacer before them, and any other subtype draws nothing.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.sttqc.common.OpponentChatItem
import com.torberex.presentation.arcade.screen.sttqc.common.UserActionItem
import com.torberex.presentation.arcade.screen.sttqc.common.UserChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcChatItem

/**
 * userAction defaults to a no-op, so only callers that show UserAction entries need to pass a
 * handler.
 */
@Composable
fun IntroChatItem(
    chatItem: SttQcChatItem,
    isRtl: Boolean,
    userAction: () -> Unit = {},
) {
    when (chatItem) {
        is SttQcChatItem.Opponent -> {
            OpponentChatItem(
                profileUrl = chatItem.profileUrl,
                backgroundColor = TorberexTheme.colors.brand.orangeLight,
                gradientColor = TorberexTheme.colors.overlay.thinYellow,
                messages = chatItem.messages,
                isRtl = isRtl,
            )
        }
        is SttQcChatItem.User -> {
            // Puts a 16dp spacer before the user bubble so it sits apart from the entry above.
            Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))
            UserChatItem(
                messages = chatItem.messages,
                spannedIndices = chatItem.spannedIndices,
                isRtl = isRtl,
                isFeedbackMessage = chatItem.isFeedbackMessage,
            )
        }
        is SttQcChatItem.UserAction -> {
            // Uses a smaller 10dp gap, and the action item is inset 34dp from the start edge.
            Spacer(modifier = Modifier.fillMaxWidth().size(10.dp))
            // The trailing lambda sends each tap on the action item to userAction.
            UserActionItem(
                modifier = Modifier.padding(start = 34.dp),
                action = chatItem.action,
            ) { userAction() }
        }
        else -> {}
    }
}
