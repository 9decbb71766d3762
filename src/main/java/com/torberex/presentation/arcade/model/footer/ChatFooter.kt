/*
 * Immutable UI state for a chat input footer. Its derived getters recompute skip and cancel
 * visibility, whether submit is allowed, and the title from the current input text and length
 * limits each time they are read.
 */
package com.torberex.presentation.arcade.model.footer

import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

data class ChatFooter(
    val inputText: String = "",
    val hint: String = LangSet["conversation_input"],
    val skipText: String = LangSet["skip"],
    val cancelText: String = LangSet["cancel"],
    val submitText: String = LangSet["submit_2"],
    val srcLanguageName: String = "",
    val minInputLength: Int = 0,
    val maxInputLength: Int = 0,
    val talker: String = ""
) {
    /**
     * Counts only non-whitespace characters, so "a b" has length 2.
     */
    val inputLength: Int
        get() = inputText.filterNot { it.isWhitespace() }.length

    /**
     * With the default limits of 0..0, submit stays disabled, since non-blank text always has a
     * length of at least 1.
     */
    val isSubmitEnabled: Boolean
        get() = inputText.isNotBlank() && inputLength in minInputLength..maxInputLength

    val isSkipVisible: Boolean
        get() = inputText.isEmpty()

    val isCancelVisible: Boolean
        get() = inputText.isNotEmpty()

    val title: String
        get() =  if (talker.isNotEmpty()) {
            LangSet["common_ac_chat_input_des"].replaceLangSet(talker)
        } else {
            ""
        }
}
