/*
 * Jumps the chat list, without animation, to index chats.size, so with 3 chats it scrolls to index
 * 3.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.compose.foundation.lazy.LazyListState
import com.torberex.presentation.arcade.model.chat.ChatItem

private suspend fun scrollToLatestChat(
    chatListState: LazyListState,
    chats: List<ChatItem>
) = chatListState.scrollToItem(chats.size)
