/*
 * Turns a key function over index and chat into one over index alone by looking the chat up in
 * items. An index outside items throws IndexOutOfBoundsException.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem

private class SttQcPlayLoadedItemKey(
    private val key: (Int, ChatItem) -> Any,
    private val items: List<ChatItem>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
