/*
 * A stateless singleton that always yields the scroll-to-bottom effect.
 */
package com.torberex.presentation.pro.chat.translation

private object RefreshMessagesScrollEffect : () -> ProTranslateChatEffect {
    override fun invoke(): ProTranslateChatEffect {
        return ProTranslateChatEffect.ScrollToBottom
    }
}
