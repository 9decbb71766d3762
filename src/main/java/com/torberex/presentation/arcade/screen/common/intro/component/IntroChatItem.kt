/*
 * Renders one chat entry on the intro screen as an opponent bubble, a user bubble or a tappable
 * user action. A preview stacks several sample entries. IntroChatItem picks the layout from the
 * ChatItem subtype and passes the isRtl flag through to the bubble components.
 */
package com.torberex.presentation.arcade.screen.common.intro.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.common.component.chat.OpponentChatItem
import com.torberex.presentation.arcade.screen.common.component.chat.UserActionItem
import com.torberex.presentation.arcade.screen.common.component.chat.UserChatItem

/**
 * Each call emits at most one spacer plus one component. Subtypes not matched below, such as
 * ChatItem.System, emit nothing.
 */
@Composable
fun IntroChatItem(
    chatItem: ChatItem,
    isRtl: Boolean,
    userAction: () -> Unit = {},
) {
    when (chatItem) {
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
            // Adds a 16 dp gap above a user bubble, separating it from the entry before it.
            Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))
            UserChatItem(
                messages = chatItem.messages,
                spannedIndices = chatItem.spannedIndices,
                isRtl = isRtl,
                isFeedbackMessage = chatItem.isFeedbackMessage
            )
        }

        is ChatItem.UserAction -> {
            // Uses a smaller 10 dp gap before an action row. The row is inset 34 dp from the start
            // edge.
            Spacer(modifier = Modifier.fillMaxWidth().size(10.dp))
            UserActionItem(
                modifier = Modifier.padding(start = 34.dp),
                message = chatItem.action,
                onClick = { userAction() }
            )
        }

        else -> Unit
    }
}

@ThemePreview
@Composable
fun IntroChatItemPreview() {
    // The first System entry draws nothing through IntroChatItem, so the preview shows only four
    // visible rows.
    val mockChats = listOf(
        ChatItem.System("리토가 정확하게 들었나요?"),
        ChatItem.UserAction("인사하기 😀"),
        ChatItem.User(listOf("반가워 리토! 😀")),
        ChatItem.UserAction("도와주기 🎧"),
        ChatItem.User(listOf("좋아! 어떻게 도우면 될까? 🎧"))
    )
    TorberexTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            // The map result is discarded, and the lambda is used only to emit composables.
            mockChats.map { item ->
                IntroChatItem(
                    chatItem = item,
                    isRtl = false
                )
            }
        }
    }
}
