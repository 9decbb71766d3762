/*
 * Chat input text and visibility; any non-empty text, even whitespace, enables confirm.
 */
package com.torberex.presentation.pro.chat.proofread

data class ChatInputLayoutState(
    val value: String = "",
    val visible: Boolean = false,
) {
    val enableConfirmBtn: Boolean get() = value.isNotEmpty()
}
