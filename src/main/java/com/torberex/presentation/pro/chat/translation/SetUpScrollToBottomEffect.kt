/*
 * A singleton that yields the scroll-to-bottom effect, the same as RefreshMessagesScrollEffect.
 */
package com.torberex.presentation.pro.chat.translation

private object SetUpScrollToBottomEffect : () -> ProTranslateChatEffect {
    override fun invoke(): ProTranslateChatEffect {
        return ProTranslateChatEffect.ScrollToBottom
    }
}
