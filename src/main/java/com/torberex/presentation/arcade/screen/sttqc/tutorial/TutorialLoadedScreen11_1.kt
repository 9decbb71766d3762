/*
 * A suspend function object that jumps a chat list to the index equal to the chat count, without
 * animation, and ignores the coroutine scope it is given.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.foundation.lazy.LazyListState
import com.torberex.presentation.arcade.model.chat.ChatItem
import kotlinx.coroutines.CoroutineScope

@Suppress("SpellCheckingInspection")
private class TutorialLoadedScreen11_1(
    private val chatListState: LazyListState,
    private val chats: List<ChatItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // With 5 chats the target is index 5, the slot just after the last chat at index 4.
        chatListState.scrollToItem(chats.size)
    }
}
