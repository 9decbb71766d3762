package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.model.chat.ChatItem

/**
 * items[index] throws for an out-of-range index, as the key does.
 */
private class SttQcPlayLoadedContentType(
    private val items: List<ChatItem>
) : Function1<Int, Any?> {
    // No content type is used; the item is only read.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
