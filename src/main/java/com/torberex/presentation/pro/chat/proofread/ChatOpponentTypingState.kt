/*
 * Typing-indicator state whose message is rebuilt on each read by putting userName into the
 * localized typing template.
 */
package com.torberex.presentation.pro.chat.proofread

import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

data class ChatOpponentTypingState(
    val userName: String = "",
    val visible: Boolean = false
) {
    val message: String get() = LangSet["pro_chat_typing"].replaceLangSet(userName)
}
